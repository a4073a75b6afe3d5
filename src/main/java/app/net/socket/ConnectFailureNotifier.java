/*
 * Reports a dropped session by clearing the client's connected flag and then telling the client
 * callback which address failed and why; SocketSession.onError queues it on the send executor.
 */
package app.net.socket;

public class ConnectFailureNotifier implements Runnable {
  public final ConnectTaskListener attempt;
  public final Exception error;

  @Override
  public void run() {
    attempt.connectTask.client.connectedFlag.set(false);
    attempt.connectTask.client.callback.onConnectFailed((SocketAddress) this.attempt.pair.getFirst(), this.error);
  }

  public ConnectFailureNotifier(ConnectTaskListener attempt, Exception error) {
    this.attempt = attempt;
    this.error = error;
  }
}
