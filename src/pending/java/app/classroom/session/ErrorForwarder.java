package app.classroom.session;

import app.classroom.core.room.callback.common.ErrorCallback;
import com.allalix.cp.base.YxCPError;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes errors to a user info callback. A null error throws instead of being forwarded.
 */
public final class ErrorForwarder implements ErrorCallback {
    public final UserInfoRequest.UserInfoCallback callback;

    public ErrorForwarder(UserInfoRequest.UserInfoCallback userInfoCallback) {
        this.callback = userInfoCallback;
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
