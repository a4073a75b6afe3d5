/*
 * Connects to candidate addresses in a staggered race: each address starts after the previous one
 * has had a short head start, and the first connected socket wins. The total connectTimeout is
 * split evenly into per-task connect timeouts, and each submission is followed by one poll of the
 * completion service. The result is built as in ParallelConnector, with a new unconnected Socket
 * when nothing connects.
 */
package d.c0.f.c.racing;

import app.net.socket.SocketAddress;
import app.support.RefreshHelper;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public class TimedConnector implements Connector {
    public Connector.Result2 wrapResult(List<? extends ConnectTask> list, Socket socket) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "tasks");
            throw null;
        } else if (socket != null) {
            return RefreshHelper.INSTANCE.toResult(list, socket);
        } else {
            Intrinsics.checkNotNullParameter(socket, "keep");
            throw null;
        }
    }

    @Override
    public Connector.Result2 connect(List<SocketAddress> list, int connectTimeout, int soTimeout) {
        try {
            if (list != null) {
                // The pool is created before the division, so an empty list fails here with
                // IllegalArgumentException rather than dividing by zero.
                ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(list.size());
                // Integer division: 3000 ms over 3 addresses gives 1000 ms per connect, and 1000
                // ms over 3 gives 333.
                int perTaskTimeout = connectTimeout / list.size();
                ExecutorCompletionService executorCompletionService = new ExecutorCompletionService(newFixedThreadPool);
                List<ConnectTask> tasks = RefreshHelper.INSTANCE.createTasks(list, perTaskTimeout, soTimeout);
                long elapsed = 0;
                int index = 0;
                for (ConnectTask connectTask : tasks) {
                    long currentTimeMillis = System.currentTimeMillis();
                    executorCompletionService.submit(connectTask);
                    int nextIndex = index + 1;
                    long waitMillis;
                    if (index < tasks.size() - 1) {
                        // not the last task: wait half of its own connect timeout
                        waitMillis = Math.round(((double) perTaskTimeout) / 2.0);
                    } else {
                        // last task: wait for what is left of the total timeout
                        waitMillis = ((long) connectTimeout) - elapsed;
                    }
                    // Example with 3000 ms and three addresses: the first two polls wait
                    // round(500) + 100 = 600 ms each, and the last waits 3000 minus elapsed, plus
                    // 100. A completion may belong to any earlier task, not only the one just
                    // submitted.
                    Future future = executorCompletionService.poll(waitMillis + 100L, TimeUnit.MILLISECONDS);
                    if (future != null) {
                        if (future.isDone()) {
                            Socket socket = (Socket) future.get();
                            Intrinsics.checkNotNullExpressionValue(socket, "socket");
                            if (socket.isConnected()) {
                                newFixedThreadPool.shutdown();
                                return wrapResult(tasks, socket);
                            }
                        }
                        // elapsed grows only when a poll returned an unconnected result. Polls
                        // that time out add nothing, so after two 600 ms timeouts the last task
                        // still waits 3100 ms.
                        elapsed = elapsed + (System.currentTimeMillis() - currentTimeMillis);
                    }
                    index = nextIndex;
                }
                // A socket that connects after the last poll is never picked up.
                newFixedThreadPool.shutdown();
                return wrapResult(tasks, new Socket());
            }
            Intrinsics.checkNotNullParameter(list, "src");
            throw null;
        } catch (Throwable thrown) {
            // Checked exceptions from poll and get, such as InterruptedException or
            // ExecutionException, leave this method unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from the executor without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
