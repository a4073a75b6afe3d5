/*
 * Decodes the three room-level control types, 10, 130 and 131, into Android Messages whose obj is
 * the parsed protobuf and whose what is the input type. It follows the same parse, wrap, then
 * stamp order as ControlEventParser.
 */
package app.telvafen.packet;

import android.os.Message;

import com.google.protobuf.InvalidProtocolBufferException;

import app.proto.RoomTextInfo;
import app.proto.StatusMessage;
import app.proto.StringTriple;

import kotlin.jvm.internal.Intrinsics;

public final class ControlMessageParser {

    /** Decodes a room control payload by message type; unknown types yield null. */
    public final Message parseMessage(int i, byte[] bArr) throws InvalidProtocolBufferException {
        if (bArr == null) {
            Intrinsics.checkParameterIsNotNull(bArr, "data");
            throw null;
        }
        Message message = null;
        // Nested checks route 10 to StatusMessage, 130 to StringTriple and 131 to RoomTextInfo;
        // any other type skips parsing and returns null.
        if (i != 10) {
            if (i != 130) {
                if (i == 131) {
                    RoomTextInfo parseFrom = (RoomTextInfo) RoomTextInfo.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                    Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom, "Control.LeaveRoom.parseFrom(data)");
                    message = toMessage(parseFrom);
                }
            } else {
                StringTriple parseFrom2 = (StringTriple) StringTriple.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
                Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom2, "Control.EnterRoom.parseFrom(data)");
                message = toMessage(parseFrom2);
            }
        } else {
            StatusMessage parseFrom3 = (StatusMessage) StatusMessage.DEFAULT_INSTANCE.getParserForType().parseFrom(bArr);
            Intrinsics.checkExpressionValueIsNotNull((Object) parseFrom3, "Control.NotifyClientStatus.parseFrom(data)");
            message = toMessage(parseFrom3);
        }
        // Stamping what after wrapping keeps toMessage generic; a null message here means the type
        // was not one of the three.
        if (message != null) {
            message.what = i;
        }
        return message;
    }

    /**
     * Same wrapper as ControlEventParser.toMessage: obj is set, and what is left for parseMessage
     * to fill.
     */
    public final Message toMessage(Object obj) {
        Message obtain = Message.obtain();
        obtain.obj = obj;
        Intrinsics.checkExpressionValueIsNotNull((Object) obtain, "message");
        return obtain;
    }
}
