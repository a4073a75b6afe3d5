/*
 * RxJava consumer for the logout HTTP result, shared as one static instance. It clears the stored
 * token whatever the result, then logs success for code 0 and otherwise logs the failure with the
 * returned code.
 */
package app.classroom.session;

import com.allalix.network.YxHttpResult;

import app.rtc.GlobalState;
import app.rtc.SaasCommandLogger;
import io.reactivex.functions.Consumer;

public final class LogoutConsumer<T> implements Consumer<YxHttpResult> {
    public static final LogoutConsumer instance = new LogoutConsumer();

    @Override
    public final void accept(YxHttpResult yxHttpResult) {
        GlobalState.config.setToken("");
        if (yxHttpResult.getCode() == 0) {
            SaasCommandLogger.writeLog$default(SaasCommandLogger.INSTANCE, "saas", "logout api success", null, 4);
        } else {
            SaasCommandLogger.INSTANCE.logLogoutFailed(yxHttpResult.getCode());
        }
    }
}
