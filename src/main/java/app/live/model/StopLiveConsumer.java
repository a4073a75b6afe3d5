/*
 * RxJava consumer that turns a stop-live HTTP result into a logged callback: code 0 is success,
 * and any other code is an error.
 */
package app.live.model;

import com.allalix.cp.base.YxCPError;
import com.allalix.cp.base.YxCPErrorCode;
import com.allalix.cp.dataadapter.YxMediaDataAdapter;
import com.allalix.network.YxHttpResult;

import app.rtc.SaasCommandLogger;

import io.reactivex.functions.Consumer;

public final class StopLiveConsumer<T> implements Consumer {
    public final YxMediaDataAdapter.ResultCallback callback;

    public void accept(Object value) {
        // The cast is unchecked, so an item that is not a YxHttpResult throws ClassCastException.
        YxHttpResult result = (YxHttpResult)value;
        if (result.getCode() != 0) {
            SaasCommandLogger.writeLog("saas", "stopLive api failed,code = " + result.getCode());
            // Reports StopLiveApiError's code plus the server code; for example, a server code of
            // 5 adds 5.
            this.callback.onError(new YxCPError(YxCPErrorCode.StopLiveApiError, YxCPErrorCode.StopLiveApiError.getCode() + result.getCode()));
        } else {
            SaasCommandLogger.writeLog("saas", "stopLive api success");
            // Success carries no payload, so onSuccess always receives null.
            this.callback.onSuccess(null);
        }

    }

    public StopLiveConsumer(YxMediaDataAdapter.ResultCallback callback) {
        this.callback = callback;
    }
}
