/*
 * Turns a numeric control event type and its protobuf bytes into an Android Message. parseMessage
 * picks the protobuf class for the type, parses the bytes with that class's parser, and wraps the
 * result through toMessage. It then stamps the type into Message.what, so a receiver can switch on
 * what and cast obj. Type 0 and unmapped types return null without parsing, while malformed bytes
 * for a mapped type surface as InvalidProtocolBufferException before any Message is obtained.
 */
package app.telvafen.packet;

import android.os.Message;

import com.google.protobuf.InvalidProtocolBufferException;

import liveroom.Control;

import app.proto.CancelMark;
import app.proto.DownMicrophone;
import app.proto.DualStatusMessage;
import app.proto.EmptyPayload;
import app.proto.Forbidden;
import app.proto.ForbiddenCancel;
import app.proto.KickAllUserFromSpeak;
import app.proto.LabelMessage;
import app.proto.MediaInfo;
import app.proto.MediaStatusInfo;
import app.proto.MuteCancel;
import app.proto.MuteInfo;
import app.proto.NameMessage;
import app.proto.NamedFlagMessage;
import app.proto.OpenMark;
import app.proto.SetPresenter;
import app.proto.SetPresenterCancel;
import app.proto.StringPair;
import app.proto.TeacherInviteCancel;
import app.proto.Text;
import app.proto.TextFlagMessage;
import app.proto.TextMessage;
import app.proto.TextPairMessage;
import app.proto.TextPayload;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no fields, so one instance can be shared and calls do not affect each other.
 */
public final class ControlEventParser {

    /** Decodes a control event payload by message type; type 0 and unknown types yield null. */
    public final Message parseMessage(int i, byte[] bArr) throws InvalidProtocolBufferException {
        // Stays null for type 0 and for any type without a case, which is what makes those inputs
        // return null.
        Message message = null;
        // Rejects a null payload before the switch, so even type 0, which never parses, still
        // needs a non-null array.
        if (bArr == null) {
            Intrinsics.checkParameterIsNotNull(bArr, "data");
            // The Kotlin check above throws for a null argument, so control does not reach this
            // statement in practice.
            throw null;
        }
        // Cases run 100 to 108 and 110 to 121 here, with 124 to 128 in the nested switch under
        // default; 109, 122, 123 and anything else end with message still null.
        switch (i) {
            // Type 0 is listed explicitly but does nothing, giving the same null result as an
            // unknown type.
            case 0:
                break;

            // Every case follows one pattern: parse with the default instance's parser, cast to
            // the expected class, null-check, and wrap. For example type 100 with valid bytes
            // yields a Message whose obj is a TextPairMessage and whose what is 100.
            case 100:
                // getParserForType on the default instance returns a generically typed parser, so
                // the cast is what gives the value its static type. An empty array parses to a
                // message with every field at its default rather than failing.
                TextPairMessage parseFrom = (TextPairMessage) TextPairMessage.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                // The string is only the text of the exception raised if the parsed value were
                // null; it does not affect parsing.
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom, "Control.StartLive.parseFrom(data)");
                message = toMessage(parseFrom);
                break;
            case 101:
                StringPair parseFrom2 = (StringPair) StringPair.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom2, "Control.StopLive.parseFrom(data)");
                message = toMessage(parseFrom2);
                break;
            case 102:
                OpenMark parseFrom3 = (OpenMark) OpenMark.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom3, "Control.OpenMark.parseFrom(data)");
                message = toMessage(parseFrom3);
                break;
            case 103:
                CancelMark parseFrom4 = (CancelMark) CancelMark.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom4, "Control.CancelMark.parseFrom(data)");
                message = toMessage(parseFrom4);
                break;
            case 104:
                NameMessage parseFrom5 = (NameMessage) NameMessage.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom5, "Control.KickOut.parseFrom(data)");
                message = toMessage(parseFrom5);
                break;
            case 105:
                NamedFlagMessage parseFrom6 = (NamedFlagMessage) NamedFlagMessage.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom6, "Control.Handsup.parseFrom(data)");
                message = toMessage(parseFrom6);
                break;
            case 106:
                // Types 106 and 111 use classes nested in liveroom.Control rather than the
                // app.proto classes the other cases use.
                Control.HandsupAck parseFrom7 = (Control.HandsupAck) Control.HandsupAck.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom7, "Control.HandsupAck.parseFrom(data)");
                message = toMessage(parseFrom7);
                break;
            case 107:
                TextFlagMessage parseFrom8 = (TextFlagMessage) TextFlagMessage.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom8, "Control.HandsupCancel.parseFrom(data)");
                message = toMessage(parseFrom8);
                break;
            case 108:
                // This class, and the ones for types 125 and 127, expose their default instance
                // through a defaultInstance field instead of DEFAULT_INSTANCE.
                TextMessage parseFrom9 = (TextMessage) TextMessage.defaultInstance.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom9, "Control.KickUserFromSpeak.parseFrom(data)");
                message = toMessage(parseFrom9);
                break;
            // Type 109 has no case, so it drops to default, misses the nested switch too, and
            // returns null.
            case 110:
                Text parseFrom10 = (Text) Text.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom10, "Control.TeacherInvite.parseFrom(data)");
                message = toMessage(parseFrom10);
                break;
            case 111:
                Control.TeacherInviteAck parseFrom11 = (Control.TeacherInviteAck) Control.TeacherInviteAck.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom11, "Control.TeacherInviteAck.parseFrom(data)");
                message = toMessage(parseFrom11);
                break;
            case 112:
                KickAllUserFromSpeak parseFrom12 = (KickAllUserFromSpeak) KickAllUserFromSpeak.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom12, "Control.KickAllUserFromSpeak.parseFrom(data)");
                message = toMessage(parseFrom12);
                break;
            case 113:
                SetPresenter parseFrom13 = (SetPresenter) SetPresenter.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom13, "Control.SetPresenter.parseFrom(data)");
                message = toMessage(parseFrom13);
                break;
            case 114:
                SetPresenterCancel parseFrom14 = (SetPresenterCancel) SetPresenterCancel.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom14, "Control.SetPresenterCancel.parseFrom(data)");
                message = toMessage(parseFrom14);
                break;
            case 115:
                LabelMessage parseFrom15 = (LabelMessage) LabelMessage.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom15, "Control.ForbiddenAll.parseFrom(data)");
                message = toMessage(parseFrom15);
                break;
            case 116:
                TextPayload parseFrom16 = (TextPayload) TextPayload.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom16, "Control.ForbiddenAllCancel.parseFrom(data)");
                message = toMessage(parseFrom16);
                break;
            case 117:
                MuteInfo parseFrom17 = (MuteInfo) MuteInfo.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom17, "Control.Mute.parseFrom(data)");
                message = toMessage(parseFrom17);
                break;
            case 118:
                MuteCancel parseFrom18 = (MuteCancel) MuteCancel.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom18, "Control.MuteCancel.parseFrom(data)");
                message = toMessage(parseFrom18);
                break;
            case 119:
                Forbidden parseFrom19 = (Forbidden) Forbidden.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom19, "Control.Forbidden.parseFrom(data)");
                message = toMessage(parseFrom19);
                break;
            case 120:
                ForbiddenCancel parseFrom20 = (ForbiddenCancel) ForbiddenCancel.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom20, "Control.ForbiddenCancel.parseFrom(data)");
                message = toMessage(parseFrom20);
                break;
            case 121:
                TeacherInviteCancel parseFrom21 = (TeacherInviteCancel) TeacherInviteCancel.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom21, "Control.TeacherInviteCancel.parseFrom(data)");
                message = toMessage(parseFrom21);
                break;
            // Types outside the first switch are tried again against a second switch; only 124 to
            // 128 match there.
            default:
                // With no default in this inner switch, a type such as 122 or 500 leaves message
                // null and the method returns null without reading bArr.
                switch (i) {
                    case 124:
                        // Type 124 still runs the parser, so malformed bytes throw here as for any
                        // other matched type.
                        EmptyPayload parseFrom23 = (EmptyPayload) EmptyPayload.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                        Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom23, "Control.RoomInfoModify.parseFrom(data)");
                        message = toMessage(parseFrom23);
                        break;
                    case 125:
                        DualStatusMessage parseFrom24 = (DualStatusMessage) DualStatusMessage.defaultInstance.getParserForType().parseFrom(bArr);
                        Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom24, "Control.UpMicrophone.parseFrom(data)");
                        message = toMessage(parseFrom24);
                        break;
                    case 126:
                        DownMicrophone parseFrom25 = (DownMicrophone) DownMicrophone.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                        Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom25, "Control.DownMicrophone.parseFrom(data)");
                        message = toMessage(parseFrom25);
                        break;
                    case 127:
                        MediaInfo parseFrom26 = (MediaInfo) MediaInfo.defaultInstance.getParserForType().parseFrom(bArr);
                        Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom26, "Control.AudioType.parseFrom(data)");
                        message = toMessage(parseFrom26);
                        break;
                    case 128:
                        MediaStatusInfo parseFrom27 = (MediaStatusInfo) MediaStatusInfo.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                        Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom27, "Control.VideoType.parseFrom(data)");
                        message = toMessage(parseFrom27);
                        break;
                }
        }
        // what is assigned only after a successful parse and only on a real Message; toMessage
        // does not set it.
        if (message != null) {
            // Setting what to the raw input type means the receiver sees the same number the
            // sender used, for example 117 for a MuteInfo payload.
            message.what = i;
        }
        return message;
    }

    /**
     * Wraps any object as a Message's obj; every case goes through it so all results are built the
     * same way. It sets no other field, leaving what to the caller.
     */
    public final Message toMessage(Object obj) {
        // Message.obtain reuses a Message from Android's global pool when one is free, otherwise
        // it allocates a new one.
        Message obtain = Message.obtain();
        obtain.obj = obj;
        // Message.obtain never returns null, so this check passes and the Message is returned
        // unchanged.
        Intrinsics.checkExpressionValueIsNotNull((Object) obtain, "message");
        return obtain;
    }
}
