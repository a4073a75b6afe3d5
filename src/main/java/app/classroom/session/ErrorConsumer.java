/*
 * RxJava error consumer, shared as one static instance, that logs a logout failure with code -1
 * whatever the throwable is.
 */
package app.classroom.session;

import app.rtc.SaasCommandLogger;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
    public static final ErrorConsumer instance = new ErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        SaasCommandLogger.INSTANCE.logLogoutFailed(-1);
    }
}
