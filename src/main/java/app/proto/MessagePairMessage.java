/*
 * Pairs two optional sub-messages, a TextPair in field 1 and a KeyValueMessage in field 2, and
 * reads and writes them in protobuf wire format. Presence is tracked only by null: getters fall
 * back to each type's default instance, while getSerializedSize and writeTo emit a field whenever
 * it is non-null, even if it is empty. dynamicMethod serves the protobuf-lite runtime for merging,
 * stream parsing, creating instances and builders, and the shared parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class MessagePairMessage extends
        GeneratedMessageLite<MessagePairMessage, MessagePairMessage.Builder> implements
        MessagePairOrBuilder {
    public static final MessagePairMessage DEFAULT_INSTANCE;
    public static volatile Parser<MessagePairMessage> PARSER;
    /**
     * Null until set, merged or parsed; getPrimary hides the null behind TextPair's default
     * instance.
     */
    public TextPair primary_;
    public KeyValueMessage secondary_;

    public KeyValueMessage getSecondary() {
        return this.secondary_ == null ? KeyValueMessage.DEFAULT_INSTANCE : this.secondary_;
    }

    /**
     * Static so builder code can target its own instance; null is rejected instead of clearing the
     * field.
     */
    public static void setSecondary(MessagePairMessage message, KeyValueMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.secondary_ = value;
    }

    public TextPair getPrimary() {
        return this.primary_ == null ? TextPair.DEFAULT_INSTANCE : this.primary_;
    }

    public static void setPrimary(MessagePairMessage message, TextPair value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.primary_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // cases follow the ordinal order of MethodToInvoke
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                Visitor visitor = (Visitor) arg0;
                MessagePairMessage message = (MessagePairMessage) arg1;
                // The raw fields, nulls included, go to the visitor, which decides how an absent
                // side is handled.
                this.primary_ = (TextPair) visitor.visitMessage(this.primary_, message.primary_);
                this.secondary_ = (KeyValueMessage) visitor.visitMessage(this.secondary_, message.secondary_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags 10 and 18 are fields 1 and 2, both length-delimited (wire type 2);
                        // 0 marks the end of input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // A repeated field 1 does not replace the earlier value: the new
                                // TextPair is merged into a copy of the existing one, so fields
                                // set only earlier are kept.
                                GeneratedMessageLite.Builder subBuilder = this.primary_ != null ? (TextPair.Builder) this.primary_.toBuilder() : null;
                                this.primary_ = (TextPair) input.readMessage(TextPair.parser(), extensions);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.primary_);
                                    this.primary_ = (TextPair) subBuilder.buildPartial();
                                }
                            } else if (tag == 18) {
                                GeneratedMessageLite.Builder subBuilder2 = this.secondary_ != null ? (KeyValueMessage.Builder) this.secondary_.toBuilder() : null;
                                this.secondary_ = (KeyValueMessage) input.readMessage(KeyValueMessage.getParser(), extensions);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(this.secondary_);
                                    this.secondary_ = (KeyValueMessage) subBuilder2.buildPartial();
                                }
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // setUnfinishedMessage attaches the partly parsed message so callers can
                        // inspect it; the RuntimeException wrapper is needed because dynamicMethod
                        // declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new MessagePairMessage();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // Double-checked with a volatile field: the inner test keeps a second thread from
                // replacing a parser built while it waited for the lock.
                if (PARSER == null) {
                    synchronized (MessagePairMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        // -1 means the size is not yet cached; once stored, later changes to either field are not
        // reflected.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // Example: primary set to an empty TextPair adds 2 bytes, a tag plus a zero length; both
        // fields set and empty give 4.
        if (this.primary_ != null) {
            size2 = 0 + CodedOutputStream.computeMessageSize(1, getPrimary());
        }
        if (this.secondary_ != null) {
            size2 += CodedOutputStream.computeMessageSize(2, getSecondary());
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Same conditions and order as getSerializedSize, which callers use to size the buffer
        // before writing.
        if (this.primary_ != null) {
            output.writeMessage(1, getPrimary());
        }
        if (this.secondary_ != null) {
            output.writeMessage(2, getSecondary());
        }
    }

    static {
        // The static block freezes the shared default before Builder's constructor can read it.
        DEFAULT_INSTANCE = new MessagePairMessage();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Starts from the default instance and declares no setters; changes go through the base
     * builder's merge methods.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MessagePairMessage, Builder> implements MessagePairOrBuilder {
        public Builder() {
            super(MessagePairMessage.DEFAULT_INSTANCE);
        }
    }
}
