/*
 * Turns a message code and raw protobuf bytes into an Android Message. decode picks the protobuf
 * type for the code, parses the bytes and hands the parsed object to wrap, which puts it in a
 * pooled Message. decode then writes the code into Message.what. Code 0 and any code not listed
 * yield null, so callers must handle a null Message.
 */
package app.telvafen.packet;

import android.os.Message;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import app.proto.AnswercardResult;
import app.proto.AnswercardStuReply;
import app.proto.BrainstomCancel;
import app.proto.BrainstomPub;
import app.proto.BrainstomReply;
import app.proto.CallName;
import app.proto.CallNameAck;
import app.proto.TimeDown;
import app.proto.TimeDownStop;
import app.proto.VoteReply;
import app.proto.VoteResult;
import kotlin.jvm.internal.Intrinsics;
import liveroom.Richmedia;

public final class PacketMessageFactory {
    public final Message decode(int what, byte[] body) throws InvalidProtocolBufferException {
        // A null body makes the Kotlin check throw, naming the parameter data, so the throw after
        // it is not reached.
        if(body == null){
            Intrinsics.checkParameterIsNotNull(body, "data");
            throw null;
        }
        Message message;
        // Code 0 skips parsing and yields null, the same result as an unlisted code.
        if (what != 0) {
            GeneratedMessageLite lite;
            String expression;
            // Each listed code maps to one generated parseFrom. Malformed bytes surface as
            // InvalidProtocolBufferException from that call rather than as a null return. Gaps
            // such as 315, 322 and 323 fall to default.
            switch (what) {
                case 310:
                    lite = BrainstomPub.parseFrom(body);
                    expression = "Richmedia.BrainstomPub.parseFrom(data)";
                    break;
                case 311:
                    lite = BrainstomReply.parseFrom(body);
                    expression = "Richmedia.BrainstomReply.parseFrom(data)";
                    break;
                case 312:
                    lite = Richmedia.VotePub.parseFrom(body);
                    expression = "Richmedia.VotePub.parseFrom(data)";
                    break;
                case 313:
                    lite = VoteReply.parseFrom(body);
                    expression = "Richmedia.VoteReply.parseFrom(data)";
                    break;
                case 314:
                    lite = VoteResult.parseFrom(body);
                    expression = "Richmedia.VoteResult.parseFrom(data)";
                    break;
                case 316:
                    lite = Richmedia.AnswercardPub.parseFrom(body);
                    expression = "Richmedia.AnswercardPub.parseFrom(data)";
                    break;
                case 317:
                    lite = AnswercardStuReply.parseFrom(body);
                    expression = "Richmedia.AnswercardStuReply.parseFrom(data)";
                    break;
                case 318:
                    lite = AnswercardResult.parseFrom(body);
                    expression = "Richmedia.AnswercardResult.parseFrom(data)";
                    break;
                case 319:
                    lite = Richmedia.RewardPub.parseFrom(body);
                    expression = "Richmedia.RewardPub.parseFrom(data)";
                    break;
                case 320:
                    lite = CallName.parseFrom(body);
                    expression = "Richmedia.CallName.parseFrom(data)";
                    break;
                case 321:
                    lite = CallNameAck.parseFrom(body);
                    expression = "Richmedia.CallNameAck.parseFrom(data)";
                    break;
                case 324:
                    lite = TimeDown.parseFrom(body);
                    expression = "Richmedia.TimeDown.parseFrom(data)";
                    break;
                case 325:
                    lite = TimeDownStop.parseFrom(body);
                    expression = "Richmedia.TimeDownStop.parseFrom(data)";
                    break;
                case 326:
                    lite = BrainstomCancel.parseFrom(body);
                    expression = "Richmedia.BrainstomCancel.parseFrom(data)";
                    break;
                // Unlisted codes return at once, before any Message is taken from the pool.
                default:
                    return null;
            }
            // Throws if parseFrom returned null; the expression string is used only in that
            // exception's text.
            Intrinsics.checkExpressionValueIsNotNull(lite, expression);
            message = wrap(lite);
        } else {
            message = null;
        }
        if (message != null) {
            // wrap leaves what unset, so the code is written here. A receiver can switch on what
            // and cast obj to the matching type; for example, what 320 carries a CallName.
            message.what = what;
        } else {
            message = null;
        }
        return message;
    }

    public final Message wrap(Object obj){
        // Message.obtain reuses a recycled Message when one is available, so obj is the only field
        // this method sets and what must be set by the caller.
        Message message = Message.obtain();
        message.obj = obj;
        Intrinsics.checkExpressionValueIsNotNull(message,"message");
        return message;
    }
}
