/*
 * Holds the shared executor on which BackupStrategy runs each UploadTask away from the logging
 * thread.
 */
package app.logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder {
    public static final ExecutorHolder instance = new ExecutorHolder();

    /**
     * The queue is unbounded, so the pool stays at its one core thread and submitted tasks run one
     * at a time in submission order.
     */
    public ExecutorService executor = new ThreadPoolExecutor(1, 4, 0L,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new ThreadPoolExecutor.DiscardPolicy());

}
