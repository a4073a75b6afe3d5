/*
 * Protobuf lite message that wraps one nested im Message.ResultResp as field 1. Bytes come in
 * through parseFrom, which hands the immutable default instance to the library. The library then
 * drives dynamicMethod to make a fresh instance, fill it in the MERGE_FROM_STREAM loop and seal
 * it. Writing goes the other way, through getSerializedSize and then writeTo. Both skip field 1
 * while result_ is null, so an absent result costs no bytes and reads back as the default.
 */
package app.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import im.Message;

import java.io.IOException;

public final class ResultMessage extends GeneratedMessageLite<ResultMessage, ResultMessage.Builder> implements ResultMessageOrBuilder {
    /**
     * Shared prototype and empty value. The static block below makes it immutable, and that block
     * runs after this initializer because it comes later in the class.
     */
    public static final ResultMessage DEFAULT_INSTANCE = new ResultMessage();
    /**
     * Null means field 1 was never set; getResult substitutes the default so callers never get
     * null.
     */
    public Message.ResultResp result_;
    /**
     * Built lazily in GET_PARSER; volatile so that a thread reading it sees a fully built parser.
     */
    public static volatile Parser<ResultMessage> PARSER;

    public Message.ResultResp getResult() {
        return this.result_ == null ? Message.ResultResp.DEFAULT_INSTANCE : this.result_;
    }


    /**
     * Malformed or truncated input surfaces as InvalidProtocolBufferException. Input holding only
     * unknown fields yields a message whose result_ stays null.
     */
    public static ResultMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static final class Builder extends GeneratedMessageLite.Builder<ResultMessage, Builder> implements ResultMessageOrBuilder {
        private Builder() {
            super(ResultMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done;
        Message.ResultResp.Builder builder;
        MergeFromVisitor INSTANCE;
        Visitor visitor;
        ResultMessage msg;
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new ResultMessage();
            case NEW_BUILDER:
                return new ResultMessage.Builder();
            case GET_DEFAULT_INSTANCE:
                break;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case MERGE_FROM_STREAM:
                done = false;
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite extension = (ExtensionRegistryLite)arg1;

                while(!done) {
                    try {
                        // readTag returns 0 at end of input. Tag 10 is field 1 with wire type 2 (1
                        // << 3 | 2), a length-delimited nested message; any other tag is skipped.
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                // skipField returns false on an end-group tag, which also ends the
                                // loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            case 10:
                                // When field 1 appears more than once, the earlier value is merged
                                // with the newly read one rather than replaced, so fields set only
                                // in the first copy survive.
                                if (this.result_ != null) {
                                    builder = (Message.ResultResp.Builder)this.result_.toBuilder();
                                } else {
                                    builder = null;
                                }

                                this.result_ = input.readMessage(Message.ResultResp.DEFAULT_INSTANCE.getParserForType(), extension);
                                if (builder != null) {
                                    builder.mergeFrom(this.result_);
                                    this.result_ = (Message.ResultResp)builder.buildPartial();
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave
                        // wrapped in an unchecked one, carrying this partly filled message with
                        // them.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }

                return DEFAULT_INSTANCE;
            case VISIT:
                visitor = (Visitor)arg0;
                msg = (ResultMessage)arg1;
                // Both sides' result_ go to the visitor, which picks or merges them; null marks an
                // absent side.
                this.result_ = (Message.ResultResp)visitor.visitMessage(this.result_, msg.result_);
                INSTANCE = MergeFromVisitor.INSTANCE;
                return this;
            case GET_PARSER:
                // The second null check, taken under the class lock, keeps two racing threads from
                // each building a parser.
                if (PARSER == null) {
                    synchronized(ResultMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }

                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }

        return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed. The sum is stored in memoizedSerializedSize and
        // returned as is on later calls.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.result_ != null) {
                // computeMessageSize counts the tag byte, the varint length prefix and the nested
                // bytes, so a 3-byte ResultResp costs 1 + 1 + 3 = 5.
                size += CodedOutputStream.computeMessageSize(1, this.getResult());
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.result_ != null) {
            // Writes exactly what getSerializedSize counted, since callers size their buffers from
            // that number.
            output.writeMessage(1, this.getResult());
        }

    }
}
