/*
 * Delivers one received packet to the client listener on the receive executor, and drops it if the
 * client is no longer connected when the task runs.
 */
package app.net.socket;

public class PacketNotifier implements Runnable {
  public final ConnectTaskListener attempt;
  public final Packet packet;

  @Override
  public void run() {
    if (attempt.connectTask.client.connectedFlag.get()) {
      attempt.connectTask.client.listener.onPacket(packet);
    }
  }

  public PacketNotifier(ConnectTaskListener attempt, Packet packet) {
    this.attempt = attempt;
    this.packet = packet;
  }
}
