/*
 * Bridges an RTM login result to YxRTM. It records the connection state on the given YxRTMImpl and
 * then notifies the connection listener.
 */
package app.live.rtm;

import com.allalix.cp.base.yxrtm.YxRTM;
import com.allalix.cp.base.yxrtm.YxRTMImpl;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResultCallback implements ResultCallback<Void> {
    public final YxRTM.ConnectionListener callback;
    public final YxRTMImpl rtmImpl;

    @Override
    public void onSuccess(Void data) {
        // The flag is set before the listener runs, so listener code already sees connected as
        // true.
        this.rtmImpl.connected = true;
        this.callback.onSuccess();
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        // A null errorInfo throws before the flag changes; otherwise the flag is cleared first and
        // only the numeric error code is passed on.
        if (errorInfo == null) {
            Intrinsics.checkParameterIsNotNull(errorInfo, "errorInfo");
            throw null;
        }
        this.rtmImpl.connected = false;
        this.callback.onFailure(errorInfo.getErrorCode());
    }

    public LoginResultCallback(YxRTMImpl yxRTMImpl, YxRTM.ConnectionListener listener) {
        this.callback = listener;
        this.rtmImpl = yxRTMImpl;
    }
}
