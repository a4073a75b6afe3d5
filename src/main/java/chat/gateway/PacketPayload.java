package chat.gateway;

import app.net.socket.Packet;

/**
 * A service behind the gate: authenticates itself once the gate accepts this client, and takes back
 * packets the gate could not send for it.
 */
public interface PacketPayload {
    void sendAuthRequest();

    void dispatchPacket(Packet packet);
}
