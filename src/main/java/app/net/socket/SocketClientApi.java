/*
 * Contract of the socket client: lifecycle and send calls, ListenerCallback for per-packet events,
 * and Callback for connection results, including a per-address failure map when the attempt fails.
 */
package app.net.socket;

import java.util.List;
import java.util.Map;

public interface SocketClientApi {
  void connect(final List<SocketAddress> addresses);

  void enable();

  void send(Packet packet);

  void disconnect();

  void shutdown();

  interface ListenerCallback {
    void onOpen();

    void onPacket(Packet packet);

    void onSent(Packet packet);

    void onError(Packet packet);
  }

  interface Callback {
    void onConnected(SocketAddress address);

    void onConnectFailed(SocketAddress address, Exception exception);

    void onAllFailed(Map<SocketAddress, ? extends Exception> map);

    void onClosed();
  }
}
