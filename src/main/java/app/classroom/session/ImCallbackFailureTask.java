/*
 * Runnable that keeps the YxCPError it was built with and, when run, passes it to the onError
 * method of the classSessionListener reached through the owning adapter's outer field.
 */
package app.classroom.session;

import com.allalix.cp.base.YxCPError;

public final class ImCallbackFailureTask implements Runnable {
    public final ImSessionManager.ImCallbackAdapter owner;
    public final YxCPError error;

    public ImCallbackFailureTask(ImSessionManager.ImCallbackAdapter imCallbackAdapter, YxCPError yxCPError) {
        this.owner = imCallbackAdapter;
        this.error = yxCPError;
    }

    @Override
    public final void run() {
        this.owner.outer.classSessionListener.onError(this.error);
    }
}
