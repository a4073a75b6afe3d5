/*
 * Builds outgoing rich-media reply packets: answer-card answers, vote replies, brainstom replies
 * and call-name acks. Each build method rejects null arguments and puts the user id and nickname
 * into a KeyValueMessage. It puts the current live id and room id from RoomState into a TextPair,
 * adds its own fields and passes the finished protobuf to newPacket. newPacket fixes service 2 and
 * the RichMedia group and takes only the type from the caller, so every packet built here has the
 * same service and group.
 */
package app.telvafen.packet;

import com.google.protobuf.MessageLite;

import java.util.List;

import app.net.socket.Packet;
import app.proto.AnswercardStuReply;
import app.proto.BrainstomReply;
import app.proto.CallNameAck;
import app.proto.KeyValueMessage;
import app.proto.TextPair;
import app.proto.VoteReply;
import app.rtc.RoomState;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import liveroom.Base;

public final class RichMediaPacketBuilder {

    /**
     * The entries of choicesIndex become the codes field in array order. An empty array adds no
     * codes and still yields a packet.
     */
    public final Packet buildAnswerCardPacket(String userId, String nickName, String voteId, Integer[]choicesIndex){
        if(userId == null){
            Intrinsics.checkParameterIsNotNull(userId, "userId");
            throw null;
        }
        if(nickName == null){
            Intrinsics.checkParameterIsNotNull(nickName, "nickName");
            throw null;
        }
        if(voteId == null){
            Intrinsics.checkParameterIsNotNull(voteId, "voteId");
            throw null;
        }
        if(choicesIndex == null){
            Intrinsics.checkParameterIsNotNull(choicesIndex, "choicesIndex");
            throw null;
        }
        // Starts from the default instance's builder, with every field at its default, so only
        // what is set below differs from defaults.
        AnswercardStuReply.Builder answerCardBuilder = AnswercardStuReply.getDefaultInstance().toBuilder();
        KeyValueMessage.KeyValueMessageBuilder keyValueBuilder = KeyValueMessage.newBuilder();
        keyValueBuilder.setKey(userId);
        keyValueBuilder.setValue(nickName);
        KeyValueMessage keyValuePair = keyValueBuilder.build();
        answerCardBuilder.setBody(keyValuePair);
        TextPair.Builder textPairBuilder = TextPair.newBuilder();
        // The live id and room id are read from RoomState at build time, so a packet built before
        // a room change carries the old ids.
        textPairBuilder.setTitle(RoomState.instance.getLiveId());
        textPairBuilder.setBody(RoomState.instance.getRoomId());
        TextPair textPair = textPairBuilder.build();
        answerCardBuilder.setHeader(textPair);
        // Elements keep array order; for example, {2, 0} adds code 2 and then code 0.
        List codes = Arrays.asList(choicesIndex);
        answerCardBuilder.addAllCodes(codes);
        // Answer cards carry the id in label, whereas buildVotePacket puts the same argument in
        // the voteId field.
        answerCardBuilder.setLabel(voteId);
        Base.Type answreCardType = Base.Type.RM_AnswercardStuAnswer;
        AnswercardStuReply answerCard = answerCardBuilder.build();
        // Throws if build() returned null; the string is only the text of that error.
        Intrinsics.checkExpressionValueIsNotNull(answerCard, "answerCardBuilder\n                .build()");
        return newPacket(answreCardType, answerCard);
    }

    /**
     * Same layout as buildAnswerCardPacket, except that the id goes to voteId and the type is
     * RM_VoteReply.
     */
    public final Packet buildVotePacket(String userId, String nickName, String voteId, Integer[]choicesIndex){
        if(userId == null){
            Intrinsics.checkParameterIsNotNull(userId, "userId");
            throw null;
        }
        if(nickName == null){
            Intrinsics.checkParameterIsNotNull(nickName, "nickName");
            throw null;
        }
        if(voteId == null){
            Intrinsics.checkParameterIsNotNull(voteId, "voteId");
            throw null;
        }
        if(choicesIndex == null){
            Intrinsics.checkParameterIsNotNull(choicesIndex, "choicesIndex");
            throw null;
        }
        VoteReply.Builder voteReplyBuilder = VoteReply.getDefaultInstance().toBuilder();
        KeyValueMessage.KeyValueMessageBuilder keyValueBuilder = KeyValueMessage.newBuilder();
        keyValueBuilder.setKey(userId);
        keyValueBuilder.setValue(nickName);
        KeyValueMessage keyValuePair = keyValueBuilder.build();
        voteReplyBuilder.setBody(keyValuePair);
        TextPair.Builder textPairBuilder = TextPair.newBuilder();
        textPairBuilder.setTitle(RoomState.instance.getLiveId());
        textPairBuilder.setBody(RoomState.instance.getRoomId());
        TextPair textPair = textPairBuilder.build();
        voteReplyBuilder.setHeader(textPair);
        List codes = Arrays.asList(choicesIndex);
        voteReplyBuilder.addAllCodes(codes);
        voteReplyBuilder.setVoteId(voteId);
        VoteReply voteReply = voteReplyBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull(voteReply, "voteReplyBuilder.build()");
        return newPacket(Base.Type.RM_VoteReply, voteReply);
    }

    /**
     * Unlike the two choice builders, this one carries free text: brainstomId and content are set
     * as strings, with no codes list.
     */
    public final Packet buildBrainstomReplyPacket(String userId, String nickName, String brainstomId, String content){
        if(userId == null){
            Intrinsics.checkParameterIsNotNull(userId, "userId");
            throw null;
        }
        if(nickName == null){
            Intrinsics.checkParameterIsNotNull(nickName, "nickName");
            throw null;
        }
        if(brainstomId == null){
            Intrinsics.checkParameterIsNotNull(brainstomId, "brainstomId");
            throw null;
        }
        if(content == null){
            Intrinsics.checkParameterIsNotNull(content, "content");
            throw null;
        }
        Base.Type type = Base.Type.RM_BrainstomReply;
        BrainstomReply.Builder brainstomReplyBuilder = BrainstomReply.getDefaultInstance().toBuilder();
        KeyValueMessage.KeyValueMessageBuilder keyValueBuilder = KeyValueMessage.newBuilder();
        keyValueBuilder.setKey(userId);
        keyValueBuilder.setValue(nickName);
        KeyValueMessage keyValuePair = keyValueBuilder.build();
        brainstomReplyBuilder.setBody(keyValuePair);
        TextPair.Builder textPairBuilder = TextPair.newBuilder();
        textPairBuilder.setTitle(RoomState.instance.getLiveId());
        textPairBuilder.setBody(RoomState.instance.getRoomId());
        TextPair textPair = textPairBuilder.build();
        brainstomReplyBuilder.setHeader(textPair);
        brainstomReplyBuilder.setBrainstomId(brainstomId);
        brainstomReplyBuilder.setContent(content);
        BrainstomReply brainstomReply = brainstomReplyBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull(brainstomReply, "Richmedia.BrainstomReply\u2026\n                .build()");
        return newPacket(type, brainstomReply);
    }

    /**
     * Carries only the sender and the room. Here the user pair goes in secondary and the live/room
     * pair in primary, instead of body and header.
     */
    public final Packet buildCallNameAckPacket(String userId, String nickName){
        if(userId == null){
            Intrinsics.checkParameterIsNotNull(userId, "userId");
            throw null;
        }
        if(nickName == null){
            Intrinsics.checkParameterIsNotNull(nickName, "nickName");
            throw null;
        }
        Base.Type type = Base.Type.RM_CallNameAck;
        CallNameAck.Builder callNameAckBuilder = CallNameAck.getDefaultInstance().toBuilder();
        KeyValueMessage.KeyValueMessageBuilder keyValueBuilder = KeyValueMessage.newBuilder();
        keyValueBuilder.setKey(userId);
        keyValueBuilder.setValue(nickName);
        KeyValueMessage keyValuePair = keyValueBuilder.build();
        callNameAckBuilder.setSecondary(keyValuePair);
        TextPair.Builder textPairBuilder = TextPair.newBuilder();
        textPairBuilder.setTitle(RoomState.instance.getLiveId());
        textPairBuilder.setBody(RoomState.instance.getRoomId());
        TextPair textPair = textPairBuilder.build();
        callNameAckBuilder.setPrimary(textPair);
        CallNameAck callNameAck = callNameAckBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull(callNameAck, "Richmedia.CallNameAck.ne\u2026\n                .build()");
        return newPacket(type, callNameAck);
    }

    /**
     * Service 2 is the value PacketProcessor logs as Liveroom, so keyOf places these packets at
     * 2*10000 + RichMedia number*1000 + type number.
     */
    public final Packet newPacket(Base.Type type, MessageLite body) {
        Base.Group group = Base.Group.RichMedia;
        Packet packet = new Packet();
        packet.service = 2;
        packet.group = group.getNumber();
        packet.type = type.getNumber();
        // body holds the message object itself, not bytes.
        packet.body = body;
        return packet;
    }
}
