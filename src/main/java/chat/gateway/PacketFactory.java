/*
 * Builds the gate's control packets (auth, logout and heartbeat), all through createPacket, which
 * stamps service 4, group 1 and the type's number. Auth carries the current RTC token from
 * RoomState and the device header. Logout and heartbeat are built unchanged from their messages'
 * default instances.
 */
package chat.gateway;

import app.rtc.RoomState;
import app.net.socket.Packet;
import app.messages.DeviceInfo;
import com.google.protobuf.MessageLite;
import gate.Base;
import app.messages.text.EmptyMessage;
import app.messages.text.PingMessage;
import app.messages.text.TextMessage;

/**
 * 协议包工厂
 */
public final class PacketFactory {

    /**
     * 鉴权消息
     */
    public Packet authPacket(DeviceInfo clientInfo) {
        TextMessage.Builder builder = TextMessage.DEFAULT_INSTANCE.toBuilder();
        // Read each time the method is called, so every auth packet carries the token current at
        // that moment.
        String token = RoomState.instance.getRtcToken();
        // Each builder setter copies on write, so the builder edits its own copy rather than the
        // shared DEFAULT_INSTANCE.
        builder.setText(token);
        builder.setHeader(clientInfo);

        TextMessage auth = builder.build();
        return createPacket(Base.Type.BH_Auth, auth);
    }

    /**
     * 注销包
     */
    public Packet logoutPacket() {
        PingMessage logut = PingMessage.DEFAULT_INSTANCE.toBuilder().build();
        return createPacket(Base.Type.BH_Logout, logut);
    }

    /**
     * 心跳消息
     */
    public Packet heartbeatPacket() {
        EmptyMessage heartbeat = EmptyMessage.DEFAULT_INSTANCE.toBuilder().build();
        return createPacket(Base.Type.BH_Heartbeat, heartbeat);
    }

    /**
     * 创建包
     */
    public Packet createPacket(Base.Type type, MessageLite body) {
        Packet packet = new Packet();
        // Fixed service 4 and group 1 set these packets apart from group-message packets, which
        // use service 3; under the dispatcher's key scheme every key from here starts with "41".
        packet.service = 4;
        packet.group = 1;
        packet.type = type.getNumber();
        // body
        packet.body = body;
        return packet;
    }
}
