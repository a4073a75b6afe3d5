/*
 * Runnable that holds one error callback and one error; run passes the error to onError of the
 * callback's manager's session listener, which must be a ClassSessionListener for the cast to
 * succeed.
 */
package app.classroom.session;

import com.dravotec.saas.ClassSessionListener;
import com.allalix.cp.base.YxCPError;

public final class ErrorDispatchTask implements Runnable {
    public final ImSessionManager.ImErrorCallback dispatcher;
    public final YxCPError error;

    public ErrorDispatchTask(ImSessionManager.ImErrorCallback imErrorCallback, YxCPError error) {
        this.dispatcher = imErrorCallback;
        this.error = error;
    }

    @Override
    public final void run() {
        ((ClassSessionListener) this.dispatcher.manager.classSessionListener).onError(this.error);
    }
}
