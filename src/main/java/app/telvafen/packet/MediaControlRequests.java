/*
 * Builds outgoing control requests about a user's microphone, camera, hand raising and invitation
 * replies. Each public method checks its arguments, fills one protobuf message, often turning a
 * boolean into an open or close status, and passes it to packRequest. packRequest always uses the
 * Control group and service 2. The methods keep no state, so they can be called in any order.
 */
package app.telvafen.packet;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.allalix.cp.base.entity.MediaModel;

import liveroom.Base;
import liveroom.Control;

import app.net.socket.Packet;
import app.proto.DownMicrophone;
import app.proto.DualStatusMessage;
import app.proto.MediaInfo;
import app.proto.MediaStatusInfo;
import app.proto.NamedFlagMessage;
import app.proto.TextFlagMessage;

import kotlin.jvm.internal.Intrinsics;

public final class MediaControlRequests {
    /**
     * Both arguments must be non-null, and a null userId is reported before a null model. Only the
     * user id goes into the DownMicrophone message.
     */
    public final Packet downMicrophone(String str, MediaModel mediaModel) {
        if (str == null) {
            Intrinsics.checkParameterIsNotNull(str, "userId");
            throw null;
        } else if (mediaModel != null) {
            Base.Type type = Base.Type.CTR_DownMicrophone;
            // Each method starts from its message's default instance and fills only the fields it
            // sets, leaving the rest at protobuf defaults.
            DownMicrophone.DownMicrophoneBuilder newBuilder = (DownMicrophone.DownMicrophoneBuilder) DownMicrophone.DEFAULT_INSTANCE.toBuilder();
            newBuilder.setUserId(str);
            GeneratedMessageLite build = newBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull((Object) build, "Control.DownMicrophone.n…setUserId(userId).build()");
            return packRequest(type, build);
        } else {
            Intrinsics.checkParameterIsNotNull(mediaModel, "model");
            throw null;
        }
    }

    /**
     * Raises a hand for the given user; the flag is copied as is into NamedFlagMessage alongside
     * the id.
     */
    public final Packet handsup(String str, boolean z) {
        if (str != null) {
            Base.Type type = Base.Type.CTR_Handsup;
            NamedFlagMessage.Builder newBuilder = (NamedFlagMessage.Builder) NamedFlagMessage.DEFAULT_INSTANCE.toBuilder();
            newBuilder.setText(str);
            newBuilder.setFlag(z);
            GeneratedMessageLite build = newBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull((Object) build, "Control.Handsup.newBuild…).setSpeak(speak).build()");
            return packRequest(type, build);
        }
        Intrinsics.checkParameterIsNotNull(str, "userId");
        throw null;
    }

    /**
     * Requests a camera change for the user: true sends M_Open and false sends M_Close under
     * CTR_VideoType.
     */
    public final Packet videoType(String str, boolean z) {
        if (str != null) {
            Base.Type type = Base.Type.CTR_VideoType;
            MediaStatusInfo.MediaStatusInfoBuilder newBuilder = (MediaStatusInfo.MediaStatusInfoBuilder) MediaStatusInfo.DEFAULT_INSTANCE.toBuilder();
            newBuilder.setName(str);
            Control.MediaStatus mediaStatus = z ? Control.MediaStatus.M_Open : Control.MediaStatus.M_Close;
            newBuilder.setStatus(mediaStatus);
            GeneratedMessageLite build = newBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull((Object) build, "Control.VideoType.newBui…  }\n            ).build()");
            return packRequest(type, build);
        }
        Intrinsics.checkParameterIsNotNull(str, "userId");
        throw null;
    }

    /**
     * Same as videoType but for audio, using MediaInfo and CTR_AudioType with the identical open
     * or close mapping.
     */
    public final Packet audioType(String str, boolean z) {
        if (str != null) {
            Base.Type type = Base.Type.CTR_AudioType;
            MediaInfo.MediaInfoBuilder newBuilder = (MediaInfo.MediaInfoBuilder) MediaInfo.defaultInstance.toBuilder();
            newBuilder.setName(str);
            Control.MediaStatus mediaStatus = z ? Control.MediaStatus.M_Open : Control.MediaStatus.M_Close;
            newBuilder.setStatus(mediaStatus);
            GeneratedMessageLite build = newBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull((Object) build, "Control.AudioType.newBui…  }\n            ).build()");
            return packRequest(type, build);
        }
        Intrinsics.checkParameterIsNotNull(str, "userId");
        throw null;
    }

    /**
     * Answers an invitation: true becomes Result.Agree and false becomes Result.Refused in a
     * Control.TeacherInviteAck.
     */
    public final Packet teacherInviteAck(String str, boolean z) {
        if (str != null) {
            Base.Type type = Base.Type.CTR_TeacherInviteAck;
            Control.TeacherInviteAck.Builder newBuilder = (Control.TeacherInviteAck.Builder) Control.TeacherInviteAck.DEFAULT_INSTANCE.toBuilder();
            newBuilder.setUserId(str);
            Control.TeacherInviteAck.Result result = z ? Control.TeacherInviteAck.Result.Agree : Control.TeacherInviteAck.Result.Refused;
            newBuilder.setResult(result);
            GeneratedMessageLite build = newBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull((Object) build, "Control.TeacherInviteAck…  }\n            ).build()");
            return packRequest(type, build);
        }
        Intrinsics.checkParameterIsNotNull(str, "userId");
        throw null;
    }

    /**
     * Unlike the ControlRequestBuilder version, the group is fixed to Control here, so callers
     * pass only the type; service 2 and the enum number handling are the same.
     */
    public final Packet packRequest(Base.Type type, MessageLite messageLite) {
        Base.Group group = Base.Group.Control;
        Packet packet = new Packet();
        packet.service = 2;
        packet.group = group.getNumber();
        packet.type = type.getNumber();
        packet.body = messageLite;
        return packet;
    }

    /**
     * Withdraws a raised hand; a TextFlagMessage carries the user id and the flag unchanged.
     */
    public final Packet handsupCancel(String str, boolean z) {
        if (str != null) {
            Base.Type type = Base.Type.CTR_HandsupCancel;
            TextFlagMessage.Builder newBuilder = (TextFlagMessage.Builder) TextFlagMessage.DEFAULT_INSTANCE.toBuilder();
            newBuilder.setText(str);
            newBuilder.setFlag(z);
            GeneratedMessageLite build = newBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull((Object) build, "Control.HandsupCancel.ne…\n                .build()");
            return packRequest(type, build);
        }
        Intrinsics.checkParameterIsNotNull(str, "userId");
        throw null;
    }

    /**
     * Both userId and model must be non-null or an exception is thrown, with userId checked first.
     */
    public final Packet upMicrophone(String str, MediaModel mediaModel, boolean z, boolean z2) {
        if (str == null) {
            Intrinsics.checkParameterIsNotNull(str, "userId");
            throw null;
        } else if (mediaModel != null) {
            Base.Type type = Base.Type.CTR_UpMicrophone;
            DualStatusMessage.DualStatusMessageBuilder newBuilder = (DualStatusMessage.DualStatusMessageBuilder) DualStatusMessage.defaultInstance.toBuilder();
            // The last argument z2 sets the first status and z sets the second, so the argument
            // order is reversed relative to the message fields. For example upMicrophone(id,
            // model, true, false) sends first M_Close and second M_Open.
            Control.MediaStatus mediaStatus = z2 ? Control.MediaStatus.M_Open : Control.MediaStatus.M_Close;
            newBuilder.setFirstStatus(mediaStatus);
            Control.MediaStatus mediaStatus2 = z ? Control.MediaStatus.M_Open : Control.MediaStatus.M_Close;
            newBuilder.setSecondStatus(mediaStatus2);
            // The user id goes into the name field here, whereas downMicrophone puts it in
            // setUserId.
            newBuilder.setName(str);
            GeneratedMessageLite build = newBuilder.build();
            Intrinsics.checkExpressionValueIsNotNull((Object) build, "Control.UpMicrophone.new…setUserId(userId).build()");
            return packRequest(type, build);
        } else {
            Intrinsics.checkParameterIsNotNull(mediaModel, "model");
            throw null;
        }
    }
}
