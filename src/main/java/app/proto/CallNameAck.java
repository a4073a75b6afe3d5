package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Richmedia.CallNameAck (type 321); secondary key/value is user id and nickname.
 */
public final class CallNameAck extends GeneratedMessageLite<CallNameAck, CallNameAck.Builder> implements MessageLiteOrBuilder {
    public static final CallNameAck DEFAULT_INSTANCE;
    public static volatile Parser<CallNameAck> PARSER;
    public TextPair primary_;
    public KeyValueMessage secondary_;

    public TextPair getPrimary() {
        return this.primary_ == null ? TextPair.DEFAULT_INSTANCE : this.primary_;
    }

    public KeyValueMessage getSecondary() {
        return this.secondary_ == null ? KeyValueMessage.DEFAULT_INSTANCE : this.secondary_;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.primary_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getPrimary());
        }
        if (this.secondary_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getSecondary());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.primary_ != null) {
            output.writeMessage(1, getPrimary());
        }
        if (this.secondary_ != null) {
            output.writeMessage(2, getSecondary());
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CallNameAck, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setPrimary(TextPair value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.primary_ = value;
            return this;
        }

        public Builder setSecondary(KeyValueMessage value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.secondary_ = value;
            return this;
        }
    }

    public static CallNameAck getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CallNameAck parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CallNameAck();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                CallNameAck other = (CallNameAck) arg1;
                this.primary_ = visitor.visitMessage(this.primary_, other.primary_);
                this.secondary_ = visitor.visitMessage(this.secondary_, other.secondary_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                TextPair.Builder sub = this.primary_ != null ? this.primary_.toBuilder() : null;
                                this.primary_ = input.readMessage(TextPair.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (sub != null) {
                                    sub.mergeFrom(this.primary_);
                                    this.primary_ = sub.buildPartial();
                                }
                                break;
                            }
                            case 18: {
                                KeyValueMessage.KeyValueMessageBuilder sub = this.secondary_ != null ? this.secondary_.toBuilder() : null;
                                this.secondary_ = input.readMessage(KeyValueMessage.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (sub != null) {
                                    sub.mergeFrom(this.secondary_);
                                    this.secondary_ = sub.buildPartial();
                                }
                                break;
                            }
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (CallNameAck.class) {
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

    static {
        DEFAULT_INSTANCE = new CallNameAck();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
