/*
 * Races TCP connects to all given addresses at once and returns the first that connects. Tasks
 * come from RefreshHelper and run on a fixed pool with one thread per address. A completion
 * service hands back results in finishing order. The first connected socket is passed with the
 * task list to RefreshHelper.toResult; if none connects in time, a new unconnected Socket is
 * passed instead.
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

public class ParallelConnector implements Connector {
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
                // An empty list makes newFixedThreadPool throw IllegalArgumentException, so
                // callers must pass at least one address.
                ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(list.size());
                ExecutorCompletionService executorCompletionService = new ExecutorCompletionService(newFixedThreadPool);
                List<ConnectTask> tasks = RefreshHelper.INSTANCE.createTasks(list, connectTimeout, soTimeout);
                for (ConnectTask submit : tasks) {
                    executorCompletionService.submit(submit);
                }
                // One poll per task, each waiting up to connectTimeout plus 100 ms for the next
                // completion in any order. A null poll means nothing finished in that window and
                // ends the race. Example: three addresses with connectTimeout 3000 allow at most
                // three waits of 3100 ms.
                for (ConnectTask connectTask : tasks) {
                    Future future = executorCompletionService.poll(connectTimeout + 100L, TimeUnit.MILLISECONDS);
                    if (future == null) {
                        break;
                    }
                    // A failed task still completes with its closed socket, so the loop moves on
                    // to the next completion.
                    if (future.isDone()) {
                        Socket socket = (Socket) future.get();
                        Intrinsics.checkNotNullExpressionValue(socket, "socket");
                        if (socket.isConnected()) {
                            // shutdown stops new submissions but does not interrupt connects that
                            // are still running.
                            newFixedThreadPool.shutdown();
                            return wrapResult(tasks, socket);
                        }
                    }
                }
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
