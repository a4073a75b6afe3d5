/*
 * Forwards an RTM send result to the YxRTM event listener, mapping success to onSendSuccess and
 * failure to onSendError.
 */
package app.live.rtm;

import com.allalix.cp.base.yxrtm.YxRTM;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public final class TransportResultCallback implements ResultCallback<Void> {
    public final YxRTM.EventListener callback;

    @Override
    public void onSuccess(Void data) {
        this.callback.onSendSuccess();
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {

        // The ErrorInfo is passed on whole and without a null check, unlike in the login callback.
        this.callback.onSendError(errorInfo);
    }

    public TransportResultCallback(YxRTM.EventListener listener) {
        this.callback = listener;
    }
}
