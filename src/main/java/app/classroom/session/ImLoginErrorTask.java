/*
 * Runnable that keeps the YxCPError it was built with and, when run, passes it to the onError
 * method of the classSessionListener reached through the owning handler's outer field.
 */
package app.classroom.session;

import com.allalix.cp.base.YxCPError;

public final class ImLoginErrorTask implements Runnable {
    public final ImSessionManager.ImLoginErrorHandler owner;
    public final YxCPError error;

    public ImLoginErrorTask(ImSessionManager.ImLoginErrorHandler imLoginErrorHandler, YxCPError yxCPError) {
        this.owner = imLoginErrorHandler;
        this.error = yxCPError;
    }

    @Override
    public final void run() {
        this.owner.outer.classSessionListener.onError(this.error);
    }
}
