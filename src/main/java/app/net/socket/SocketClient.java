/*
 * Client front end. connect queues a ConnectTask and disconnect queues a delayed teardown on the
 * same single-threaded send executor, so the two run in call order. send enqueues packets on the
 * current session. connectedFlag is set by ConnectTask and cleared by disconnect and
 * ConnectFailureNotifier. shutdownFlag is set by shutdown and cleared by enable, and it blocks new
 * connects and sends.
 */
package app.net.socket;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import d.c0.f.c.racing.Connector;

public class SocketClient implements SocketClientApi {
  public final Connector connector;
  public Callback callback;
  public ListenerCallback listener;
  public final int connectTimeout;
  public final int readTimeout;
  public final SingleThreadExecutor sendExecutor;
  public final SingleThreadExecutor receiveExecutor;
  public Session session;
  public final AtomicBoolean connectedFlag = new AtomicBoolean();
  public final AtomicBoolean shutdownFlag = new AtomicBoolean();

  @Override
  public void connect(final List<SocketAddress> addressList) {
    // An empty list throws even when the client is already connected or shut down.
    if (addressList.isEmpty()) {
      throw new IllegalArgumentException("addressList can not be empty");
    }
    if (!connectedFlag.get() && !shutdownFlag.get()) {
      // The executor's worker calls the Thread's run method; the Thread itself is never started.
      sendExecutor.submit(new Thread(new ConnectTask(SocketClient.this, addressList, connectTimeout), "thread-connect"));
    }
  }

  @Override
  public void disconnect() {
    // Cleared at once, so send stops queuing and PacketNotifier drops incoming packets while the
    // teardown waits.
    connectedFlag.set(false);
    sendExecutor.submit(new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          // Teardown runs two seconds after the call, and any connect queued behind it waits as
          // well.
          Thread.sleep(2000);
        } catch (InterruptedException interruptedException) {
          Thread.currentThread().interrupt();
        }
        if (session != null) {
          SocketSession socketSession = (SocketSession) session;
          // compareAndSet closes the socket only if SocketSession.onError has not already done so.
          if (socketSession.running.compareAndSet(true, false)) {
            try {
              socketSession.socket.close();
            } catch (IOException ignored) {
            }
          }

          session = null;
        }
      }
    }, "thread-disconnect"));
  }

  @Override
  public void enable() {
    shutdownFlag.set(false);
  }

  @Override
  public void send(final Packet packet) {
    if (shutdownFlag.get()) {
      return;
    }
    // While not connected, the packet goes straight to the listener's onError; if connected but no
    // session is set, it is dropped.
    if (connectedFlag.get()) {
      if (session != null) {
        SocketSession s = (SocketSession) session;
        s.sendQueue.offer(packet);
      }
    } else {
      listener.onError(packet);
    }
  }

  @Override
  public void shutdown() {
    shutdownFlag.set(true);
  }

  public SocketClient(Builder builder) {
    connector = builder.connector;
    callback = builder.callback;
    listener = builder.listener;
    connectTimeout = builder.connectTimeout;
    readTimeout = builder.readTimeout;
    sendExecutor = builder.sendExecutor;
    receiveExecutor = builder.receiveExecutor;
  }

  /**
   * Timeouts default to 10000 ms; the connector, callbacks and executors stay null unless set.
   */
  public static class Builder {
    public Connector connector;
    public Callback callback;
    public ListenerCallback listener;
    public int connectTimeout = 10000;
    public int readTimeout = 10000;
    public SingleThreadExecutor sendExecutor;
    public SingleThreadExecutor receiveExecutor;
  }

  public static class NoopListener implements ListenerCallback {
    @Override
    public void onOpen() {
    }

    @Override
    public void onPacket(Packet packet) {
    }

    @Override
    public void onSent(Packet packet) {
    }

    @Override
    public void onError(Packet packet) {
    }

    public NoopListener() {
    }
  }

  public static class NoopCallback implements Callback {
    public NoopCallback() {
    }

    @Override
    public void onConnected(SocketAddress address) {
    }

    @Override
    public void onConnectFailed(SocketAddress address, Exception exception) {
    }

    @Override
    public void onAllFailed(Map<SocketAddress, ? extends Exception> map) {
    }

    @Override
    public void onClosed() {
    }
  }
}
