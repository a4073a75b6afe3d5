package d.c0.e.a.callback;

import s.q.b.o_2;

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
                o_2.a("callback");
                throw null;
            }
        }
    }
}
