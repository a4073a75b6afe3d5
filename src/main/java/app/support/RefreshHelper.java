package app.support;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.net.socket.SocketAddress;
import d.c0.f.c.racing.ConnectTask;
import d.c0.f.c.racing.Connector;
import kotlin.Pair;

/**
 * Helpers of the racing connectors: one connect task per address, and the race's result.
 */
public final class RefreshHelper {
    public static final RefreshHelper INSTANCE = new RefreshHelper();

    public List<ConnectTask> createTasks(List<SocketAddress> addresses, int connectTimeout, int soTimeout) {
        List<ConnectTask> tasks = new ArrayList<>();
        for (SocketAddress address : addresses) {
            tasks.add(new ConnectTask(address, connectTimeout, soTimeout));
        }
        return tasks;
    }

    /**
     * The winner is the task whose socket is [keep], when it connected; every other socket is closed
     * and its address listed with its error (a timeout when it had none).
     */
    public Connector.Result2 toResult(List<? extends ConnectTask> tasks, Socket keep) {
        Pair<SocketAddress, Socket> winner = null;
        Map<SocketAddress, Exception> losers = new LinkedHashMap<>();
        for (ConnectTask task : tasks) {
            if (task.socket == keep && keep.isConnected()) {
                winner = new Pair<>(task.address, keep);
                continue;
            }
            try {
                task.socket.close();
            } catch (IOException ignored) {
                // the socket is dropped either way
            }
            losers.put(task.address, task.error != null ? task.error : new SocketTimeoutException("not connected"));
        }
        return new Connector.Result2(winner, losers);
    }
}
