// Stand-in for the vendor update checker's download engine (app.download.engine), which no registry
// serves. The stand-in checker downloads no package, so no task is ever running here.
package app.download.engine.api.task.manager;

public final class DownloadCenter {
    private static final DownloadCenter INSTANCE = new DownloadCenter();

    public final TaskManager taskManager = new TaskManager();

    public static DownloadCenter getInstance() {
        return INSTANCE;
    }

    public static final class TaskManager {
        /** Cancels every running download: there are none. */
        public void cancelAll() {
        }
    }
}
