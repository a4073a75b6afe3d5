/*
 * Builds outgoing control-group request packets. Each builder method fills a protobuf message,
 * either from the given client state or from the shared RoomState.instance, and hands it to
 * packRequest. packRequest sets the service, group and type numbers and attaches the message as
 * the body. The room, user and RTM ids are read at call time, so RoomState must already hold them
 * when buildEnterRoom, buildLeaveRoom or buildStopLive is called.
 */
package app.telvafen.packet;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.allalix.cp.dataadapter.RTMDataAdapter;

import liveroom.Base;
import liveroom.Control;

import app.net.socket.Packet;
import app.proto.RoomTextInfo;
import app.proto.StatusMessage;
import app.proto.StringPair;
import app.proto.StringTriple;
import app.rtc.RoomState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps no state of its own and only reads RoomState, so one instance can be reused for any number
 * of packets.
 */
public final class ControlRequestBuilder {

    /**
     * Reports the client's app state; the status sent mirrors the enum constant, and the packet
     * type is CTR_NotifyClientStatus in every branch.
     */
    public final Packet buildClientStatus(RTMDataAdapter.ClientState clientState) {
        Packet packRequest;
        // A null state is rejected with an exception before the switch; the throw after the check
        // is not reached.
        if (clientState == null) {
            Intrinsics.checkParameterIsNotNull(clientState, "state");
            throw null;
        }
        // Four constants map one to one to Control.ClientStatus values with the same names; the
        // branches differ only in that status.
        switch (clientState) {
            case Background:
                Base.Group group = Base.Group.Control;
                Base.Type type = Base.Type.CTR_NotifyClientStatus;
                StatusMessage.StatusMessageBuilder newBuilder = StatusMessage.newBuilder();
                newBuilder.setStatus(Control.ClientStatus.Background);
                // build() produces the finished message; it is attached as the packet body without
                // being serialized here.
                GeneratedMessageLite build = newBuilder.build();
                Intrinsics.checkExpressionValueIsNotNull((Object) build, "Control.NotifyClientStat…tatus.Background).build()");
                packRequest = packRequest(group, type, build);
                break;
            case Foreground:
                Base.Group group2 = Base.Group.Control;
                Base.Type type2 = Base.Type.CTR_NotifyClientStatus;
                StatusMessage.StatusMessageBuilder newBuilder2 = StatusMessage.newBuilder();
                newBuilder2.setStatus(Control.ClientStatus.Foreground);
                GeneratedMessageLite build2 = newBuilder2.build();
                Intrinsics.checkExpressionValueIsNotNull((Object) build2, "Control.NotifyClientStat…tatus.Foreground).build()");
                packRequest = packRequest(group2, type2, build2);
                break;
            case ProgramCrash:
                Base.Group group3 = Base.Group.Control;
                Base.Type type3 = Base.Type.CTR_NotifyClientStatus;
                StatusMessage.StatusMessageBuilder newBuilder3 = StatusMessage.newBuilder();
                newBuilder3.setStatus(Control.ClientStatus.ProgramCrash);
                GeneratedMessageLite build3 = newBuilder3.build();
                Intrinsics.checkExpressionValueIsNotNull((Object) build3, "Control.NotifyClientStat…tus.ProgramCrash).build()");
                packRequest = packRequest(group3, type3, build3);
                break;
            case AnswerPhone:
                Base.Group group4 = Base.Group.Control;
                Base.Type type4 = Base.Type.CTR_NotifyClientStatus;
                StatusMessage.StatusMessageBuilder newBuilder4 = StatusMessage.newBuilder();
                newBuilder4.setStatus(Control.ClientStatus.AnswerPhone);
                GeneratedMessageLite build4 = newBuilder4.build();
                Intrinsics.checkExpressionValueIsNotNull((Object) build4, "Control.NotifyClientStat…atus.AnswerPhone).build()");
                packRequest = packRequest(group4, type4, build4);
                break;
            // Any other ClientState constant is sent as StatusUndefined rather than failing, so a
            // newly added enum constant goes out as undefined until a case is added for it.
            default:
                Base.Group group5 = Base.Group.Control;
                Base.Type type5 = Base.Type.CTR_NotifyClientStatus;
                StatusMessage.StatusMessageBuilder newBuilder5 = StatusMessage.newBuilder();
                newBuilder5.setStatus(Control.ClientStatus.StatusUndefined);
                GeneratedMessageLite build5 = newBuilder5.build();
                Intrinsics.checkExpressionValueIsNotNull((Object) build5, "Control.NotifyClientStat….StatusUndefined).build()");
                packRequest = packRequest(group5, type5, build5);
                break;
        }
        return packRequest;
    }

    /**
     * Sends CTR_LeaveRoom carrying room id, RTM uid and user id, in the same order buildEnterRoom
     * uses for its three fields.
     */
    public final Packet buildLeaveRoom() {
        Base.Group group = Base.Group.Control;
        Base.Type type = Base.Type.CTR_LeaveRoom;
        // Starting from the default instance's builder gives a message with every field unset
        // before the setters run.
        RoomTextInfo.Builder newBuilder = (RoomTextInfo.Builder) RoomTextInfo.DEFAULT_INSTANCE.toBuilder();
        String roomId = RoomState.instance.getRoomId();
        newBuilder.setPrimaryText(roomId);
        String rtmUid = RoomState.instance.getRtmUid();
        newBuilder.setSecondaryText(rtmUid);
        String userId = RoomState.instance.getUserId();
        newBuilder.setTertiaryText(userId);
        GeneratedMessageLite build = newBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull((Object) build, "Control.LeaveRoom.newBui…lder.getUserId()).build()");
        return packRequest(group, type, build);
    }

    /**
     * Sends CTR_StopLive with the room id and the live id taken from RoomState.
     */
    public final Packet buildStopLive() {
        Base.Group group = Base.Group.Control;
        Base.Type type = Base.Type.CTR_StopLive;
        StringPair.Builder newBuilder = (StringPair.Builder) StringPair.DEFAULT_INSTANCE.toBuilder();
        String roomId = RoomState.instance.getRoomId();
        newBuilder.setFirst(roomId);
        String liveId = RoomState.instance.getLiveId();
        newBuilder.setSecond(liveId);
        GeneratedMessageLite build = newBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull((Object) build, "Control.StopLive.newBuil…\n                .build()");
        return packRequest(group, type, build);
    }

    /**
     * Sends CTR_EnterRoom; the StringTriple fields hold room id, RTM uid and user id in that
     * order, which is the order a receiver must read them back in.
     */
    public final Packet buildEnterRoom() {
        Base.Group group = Base.Group.Control;
        Base.Type type = Base.Type.CTR_EnterRoom;
        StringTriple.Builder newBuilder = (StringTriple.Builder) StringTriple.DEFAULT_INSTANCE.toBuilder();
        String roomId = RoomState.instance.getRoomId();
        newBuilder.setFirst(roomId);
        String rtmUid = RoomState.instance.getRtmUid();
        newBuilder.setSecond(rtmUid);
        String userId = RoomState.instance.getUserId();
        newBuilder.setThird(userId);
        GeneratedMessageLite build = newBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull((Object) build, "Control.EnterRoom.newBui…lder.getUserId()).build()");
        return packRequest(group, type, build);
    }

    /**
     * Every builder here goes through this method. The service number is fixed at 2, and group and
     * type are stored as the protobuf enum numbers, so CTR_EnterRoom, for example, is sent as its
     * getNumber value rather than its name.
     */
    public final Packet packRequest(Base.Group group, Base.Type type, MessageLite messageLite) {
        Packet packet = new Packet();
        packet.service = 2;
        packet.group = group.getNumber();
        packet.type = type.getNumber();
        packet.body = messageLite;
        return packet;
    }
}
