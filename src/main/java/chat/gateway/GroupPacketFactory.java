/*
 * Builds packets for service 3, taking group and type numbers from the given protobuf enums and
 * attaching the body unchanged.
 */
package chat.gateway;

import app.net.socket.Packet;
import com.google.protobuf.MessageLite;
import im.Base;

/**
 * 组消息包工厂
 */
public final class GroupPacketFactory {

    public Packet createGroupPacket(Base.Group group, Base.Type type, MessageLite body) {
        Packet packet = new Packet();
        packet.service = 3;
        packet.group = group.getNumber();
        packet.type = type.getNumber();
        // body
        packet.body = body;
        return packet;
    }
}
