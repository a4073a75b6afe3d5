/*
 * Protobuf lite message carrying an int32 code (field 1), a DeviceInfo header (field 2), a text
 * message (field 3) and an im Control.UserInfo (field 4). Callers start from newBuilder; its
 * setters clone the shared default before writing through the static setMessage and setHeader
 * helpers. Decoding runs the MERGE_FROM_STREAM loop in dynamicMethod, and encoding runs
 * getSerializedSize and then writeTo. Both leave out a zero code, a null submessage and an empty
 * string, so each of these reads back as its default.
 */
package app.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import im.Control;

import java.io.IOException;

public final class SessionMessage extends GeneratedMessageLite<SessionMessage, SessionMessage.Builder> implements SessionMessageOrBuilder {
    /**
     * Immutable prototype: the Builder starts from it, and copyOnWrite clones it before the first
     * change.
     */
    public static final SessionMessage DEFAULT_INSTANCE = new SessionMessage();
    /**
     * Zero doubles as unset. It is never written, so a sent 0 and an absent field decode alike.
     */
    public int code_;
    public DeviceInfo header_;
    /**
     * Starts empty rather than null, so the isEmpty checks below need no null guard; setMessage
     * keeps it non-null.
     */
    public String message_ = "";
    public Control.UserInfo userInfo_;
    public static volatile Parser<SessionMessage> PARSER;


    /**
     * Returns a Builder seeded from the default instance; building it unchanged gives an
     * all-default message.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static final class Builder extends GeneratedMessageLite.Builder<SessionMessage, Builder> implements SessionMessageOrBuilder {
        public Builder() {
            super(SessionMessage.DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite must come before the write, so that the instance being changed is a private
         * copy and not the shared default or a message already built.
         */
        public Builder setHeader(DeviceInfo value) {
            copyOnWrite();
            SessionMessage.setHeader(instance, value);
            return this;
        }

        public Builder setMessage(String value) {
            copyOnWrite();
            SessionMessage.setMessage(instance, value);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Rejects null so that message_ stays non-null; the empty string is how the field is cleared.
     */
    public static void setMessage(SessionMessage msg, String message) {
        if (message == null) {
            throw new NullPointerException();
        } else {
            msg.message_ = message;
        }
    }

    /**
     * Rejects null; header_ is null only while it has never been set.
     */
    public static void setHeader(SessionMessage msg, DeviceInfo info) {
        if (info == null) {
            throw new NullPointerException();
        } else {
            msg.header_ = info;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean stop = false;

        GeneratedMessageLite.Builder builder;
        Visitor visitor;
        SessionMessage message;
        MergeFromVisitor INSTANCE;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionMessage();
            case NEW_BUILDER:
                return new SessionMessage.Builder();
            case GET_DEFAULT_INSTANCE:
                break;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extension = (ExtensionRegistryLite) arg1;

                while (!stop) {
                    try {
                        // A tag is the field number << 3 | the wire type. Tag 8 is field 1 as a
                        // varint; 18, 26 and 34 are fields 2, 3 and 4, length-delimited; 0 means
                        // end of input.
                        int num = input.readTag();
                        switch (num) {
                            case 0:
                                stop = true;
                                break;
                            case 8:
                                // A negative code arrives as a 10-byte varint and is read back
                                // unchanged.
                                this.code_ = input.readInt32();
                                break;
                            case 18:
                                // A header that arrives more than once is merged into the one
                                // already read instead of replacing it.
                                if (this.header_ != null) {
                                    builder = this.header_.toBuilder();
                                } else {
                                    builder = null;
                                }

                                this.header_ = input.readMessage(DeviceInfo.DEFAULT_INSTANCE.getParserForType(), extension);
                                if (builder != null) {
                                    builder.mergeFrom(this.header_);
                                    this.header_ = (DeviceInfo) builder.buildPartial();
                                }
                                break;
                            case 26:
                                // Bytes that are not valid UTF-8 raise
                                // InvalidProtocolBufferException, which is handled below.
                                this.message_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                // Field 4 follows the same merge rule as the header when it
                                // repeats.
                                if (this.userInfo_ != null) {
                                    builder = this.userInfo_.toBuilder();
                                } else {
                                    builder = null;
                                }

                                this.userInfo_ = input.readMessage(Control.UserInfo.DEFAULT_INSTANCE.getParserForType(), extension);
                                if (builder != null) {
                                    builder.mergeFrom(this.userInfo_);
                                    this.userInfo_ = (Control.UserInfo) builder.buildPartial();
                                }
                                break;
                            default:
                                // Unknown fields are skipped and dropped. skipField returns false
                                // on an end-group tag, which stops the loop.
                                if (!input.skipField(num)) {
                                    stop = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped as unchecked because dynamicMethod declares no checked
                        // exceptions; the partly filled message is attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException arg) {
                        throw new RuntimeException(new InvalidProtocolBufferException(arg.getMessage()).setUnfinishedMessage(this));
                    }
                }

                return DEFAULT_INSTANCE;
            case VISIT:
                visitor = (Visitor) arg0;
                message = (SessionMessage) arg1;
                // Each field goes to the visitor with a presence flag: nonzero for the code,
                // non-null for the submessages, non-empty for the string (isEmpty() ^ true is
                // !isEmpty()).
                this.code_ = visitor.visitInt(this.code_ != 0, this.code_, message.code_ != 0, message.code_);
                this.header_ = (DeviceInfo) visitor.visitMessage(this.header_, message.header_);
                this.message_ = visitor.visitString(this.message_.isEmpty() ^ true, this.message_, message.message_.isEmpty() ^ true, message.message_);
                this.userInfo_ = (Control.UserInfo) visitor.visitMessage(this.userInfo_, message.userInfo_);
                INSTANCE = MergeFromVisitor.INSTANCE;
                return this;
            case GET_PARSER:
                // Double-checked under the class lock, so only one parser is built even when
                // threads race.
                if (PARSER == null) {
                    synchronized (SessionMessage.class) {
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
        // -1 marks a size not yet computed. The sum is cached in memoizedSerializedSize and
        // returned unchanged on later calls.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            int codeInt32 = this.code_;
            if (codeInt32 != 0) {
                // Tag plus varint: code 5 costs 1 + 1 = 2 bytes, while code -1 costs 1 + 10 = 11.
                size = 0 + CodedOutputStream.computeInt32Size(1, codeInt32);
            }

            if (this.header_ != null) {
                // Counts the tag byte, the length prefix and the header's own serialized size.
                size += CodedOutputStream.computeMessageSize(2, this.header_ == null ? DeviceInfo.DEFAULT_INSTANCE : this.header_);
            }

            if (!this.message_.isEmpty()) {
                // A string of n UTF-8 bytes, with n under 128, costs 1 + 1 + n, so "ok" takes 4
                // bytes.
                size += CodedOutputStream.computeStringSize(3, this.message_);
            }

            if (this.userInfo_ != null) {
                size += CodedOutputStream.computeMessageSize(4, this.userInfo_ == null ? Control.UserInfo.DEFAULT_INSTANCE : this.userInfo_);
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in ascending number order, under the same conditions getSerializedSize
        // used, so the byte count matches.
        int tag = this.code_;
        if (tag != 0) {
            output.writeInt32(1, tag);
        }

        if (this.header_ != null) {
            output.writeMessage(2, this.header_ == null ? DeviceInfo.DEFAULT_INSTANCE : this.header_);
        }

        if (!this.message_.isEmpty()) {
            output.writeString(3, this.message_);
        }

        if (this.userInfo_ != null) {
            output.writeMessage(4, this.userInfo_ == null ? Control.UserInfo.DEFAULT_INSTANCE : this.userInfo_);
        }

    }
}
