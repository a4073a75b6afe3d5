package chat.gateway;

import app.net.socket.Packet;

/**
 * Hands a service's packet to the gate link.
 */
public interface SessionState {
    void dispatch(Packet packet);
}
