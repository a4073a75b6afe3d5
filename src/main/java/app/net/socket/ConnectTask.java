/*
 * Runs one connection attempt on the client's send executor. The connector races the address list,
 * and the winning socket is wrapped in a SocketSession whose threads are started and which becomes
 * the client's session. If no address wins, or the session cannot be built, the failures go to the
 * client callback. It reads and writes the client's connectedFlag, shutdownFlag and session.
 */
package app.net.socket;

import java.io.IOException;
import java.net.Socket;
import java.util.Collections;
import java.util.List;

import d.c0.f.c.racing.Connector;

import kotlin.Pair;

public class ConnectTask implements Runnable {
  public final SocketClient client;
  public final List addresses;
  public final int timeout;

  @Override
  public void run() {
    // A connect queued behind one that already succeeded finds the flag set and does nothing.
    if (!client.connectedFlag.get()) {
      client.callback.onClosed();
      SocketClient socketClient = client;
      Connector.Result2 result = socketClient.connector.connect(addresses, timeout, socketClient.readTimeout);
      Pair pair = result.winner;
      if (pair != null) {
        try {
          client.session = new SocketSession(client, (Socket) pair.getSecond(), new ConnectTaskListener(this, pair));

          // If shutdown was requested during the race, the new session is closed instead of
          // started.
          if (!client.shutdownFlag.get()) {
            SocketSession socketSession = (SocketSession) client.session;
            // compareAndSet ensures the two threads are started at most once per session.
            if (socketSession.running.compareAndSet(false, true)) {
              socketSession.sender.start();
              socketSession.receiver.start();
            }
            client.connectedFlag.set(true);
            client.callback.onConnected((SocketAddress) pair.getFirst());
          } else {
            SocketSession socketSession = (SocketSession) client.session;
            socketSession.running.set(false);
            try {
              socketSession.socket.close();
            } catch (IOException ignored) {
            }
          }
        } catch (Exception e) {
          // If the session cannot be built, the winning socket is closed and only that address is
          // reported as failed.
          try {
            ((Socket) pair.getSecond()).close();
          } catch (IOException ignored) {
          }
          client.callback.onAllFailed(Collections.singletonMap((SocketAddress) pair.getFirst(), e));
        }
      } else {
        client.callback.onAllFailed(result.losers);
      }
    }
  }

  public ConnectTask(SocketClient client, List addresses, int timeout) {
    this.client = client;
    this.addresses = addresses;
    this.timeout = timeout;
  }
}
