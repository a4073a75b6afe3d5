package d.c0.e.a.callback;

import kotlin.jvm.internal.Intrinsics;

public interface Callbacks {
    public static interface Callback {
    }

    abstract class CallbackRunnable implements Runnable
    {

        /**
         * A null callback never yields an instance, because the constructor ends in throw null.
         */
        public CallbackRunnable(Callback callback) {
            if (callback == null) {
                Intrinsics.checkNotNullParameter(callback, "callback");
                throw null;
            }
        }
    }
}
