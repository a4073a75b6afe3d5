/*
 * Session callback base that holds the client's packet listener; SocketSession.sendPending routes
 * leftover packets through onPacket, which passes them to the listener's onError.
 */
package app.net.socket;

import app.net.socket.SocketClientApi.ListenerCallback;

public abstract class PacketListenerBase implements Session.SessionCallback {
  public ListenerCallback listener;

  public PacketListenerBase(ListenerCallback listenerCallback) {
    this.listener = listenerCallback;
  }

  public void onPacket(Packet packet) {
    listener.onError(packet);
  }
}
