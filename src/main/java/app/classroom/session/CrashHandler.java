/*
 * Crash handler for a class session. It sets the client state to ProgramCrash, passes the
 * exception to the session's saved default handler, and then sleeps 500 ms. Anything those steps
 * throw is rethrown unchecked.
 */
package app.classroom.session;

import com.allalix.cp.dataadapter.RTMDataAdapter;
import com.allalix.yxclassplatform.ClassSessionImpl;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final ClassSessionImpl session;

    public CrashHandler(ClassSessionImpl classSessionImpl) {
        this.session = classSessionImpl;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        try {
            this.session.controlImpl.setClientState(RTMDataAdapter.ClientState.ProgramCrash);
            this.session.defaultExceptionHandler.uncaughtException(thread, th);
            Thread.sleep(500L);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable (including checked ones) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
