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
 * Richmedia.CallName (type 320).
 */
public final class CallName extends GeneratedMessageLite<CallName, CallName.Builder> implements MessageLiteOrBuilder {
    public static final CallName DEFAULT_INSTANCE;
    public static volatile Parser<CallName> PARSER;
    public TextPair base_;
    public int count_;

    public TextPair getBase() {
        return this.base_ == null ? TextPair.DEFAULT_INSTANCE : this.base_;
    }

    public int getCount() {
        return this.count_;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.base_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getBase());
        }
        if (this.count_ != 0) {
            size += CodedOutputStream.computeInt32Size(2, this.count_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.base_ != null) {
            output.writeMessage(1, getBase());
        }
        if (this.count_ != 0) {
            output.writeInt32(2, this.count_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CallName, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setBase(TextPair value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.base_ = value;
            return this;
        }

        public Builder setCount(int value) {
            copyOnWrite();
            instance.count_ = value;
            return this;
        }
    }

    public static CallName parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CallName();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                CallName other = (CallName) arg1;
                this.base_ = visitor.visitMessage(this.base_, other.base_);
                this.count_ = visitor.visitInt(this.count_ != 0, this.count_, other.count_ != 0, other.count_);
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
                                TextPair.Builder sub = this.base_ != null ? this.base_.toBuilder() : null;
                                this.base_ = input.readMessage(TextPair.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (sub != null) {
                                    sub.mergeFrom(this.base_);
                                    this.base_ = sub.buildPartial();
                                }
                                break;
                            }
                            case 16:
                                this.count_ = input.readInt32();
                                break;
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
                    synchronized (CallName.class) {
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
        DEFAULT_INSTANCE = new CallName();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
