/*
 * Callback contract for entering a room: loginRoom takes a time value and reports the outcome
 * through Callback, either a UserBaseInfo on success or a YxCPError on failure.
 */
package d.c0.e.a.callback;

import com.allalix.cp.base.YxCPError;
import com.allalix.cp.base.entity.UserBaseInfo;
import kotlin.jvm.internal.Intrinsics;

public interface Callbacks {
    void loginRoom(long time, Callback callback);

    /**
     * An implementation is expected to call exactly one of the two methods for each loginRoom
     * request.
     */
    public static interface Callback {
        void onSuccess(UserBaseInfo info);

        void onError(YxCPError error);
    }

    abstract class CallbackRunnable implements Runnable
    {

        /**
         * A null callback makes checkNotNullParameter throw a NullPointerException that names
         * "callback". The throw null after it also raises a NullPointerException if control ever
         * reaches it.
         */
        public CallbackRunnable(Callback callback) {
            if (callback == null) {
                Intrinsics.checkNotNullParameter(callback, "callback");
                throw null;
            }
        }
    }
}
