package app.classroom.session;

import com.allalix.cp.base.entity.UserBaseInfo;
import d.c0.e.a.callback.Callbacks;
import com.allalix.cp.base.YxCPError;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the login result to a user info callback. A null error throws instead of being forwarded.
 */
public final class ErrorForwarder implements Callbacks.Callback {
    public final RtmRegistry.UserInfoCallback callback;

    public ErrorForwarder(RtmRegistry.UserInfoCallback userInfoCallback) {
        this.callback = userInfoCallback;
    }

    public void onSuccess(UserBaseInfo info) {
        this.callback.onUserInfo(info);
    }

    public void onError(YxCPError error) {
        if (error != null) {
            this.callback.onError(error);
        } else {
            Intrinsics.checkParameterIsNotNull(error, "error");
            throw null;
        }
    }
}
