/*
 * Tells the manager's listeners that no document is shown: the detail listener gets null and the
 * page listener gets page 1 of 1. Both listeners are read when the task runs, and either may be
 * absent.
 */
package app.document.control;

import com.allalix.cp.base.entity.DocDetailInfo;
import com.allalix.cp.document.DocumentManager;

public final class ManagerCallbackTask implements Runnable {
    public final DocumentManager manager;

    @Override
    public final void run() {
        DetailCallback detailCallback = this.manager.documentListener;
        if (detailCallback != null) {
            detailCallback.onDetailLoaded((DocDetailInfo) null);
        }

        PageCallback pageCallback = this.manager.pageChangeListener;
        if (pageCallback != null) {
            pageCallback.onPageChanged(1, 1);
        }
    }

    public ManagerCallbackTask(DocumentManager manager) {
        this.manager = manager;
    }
}
