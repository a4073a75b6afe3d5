package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import liveroom.Control;

/**
 * Control.NotifyClientStatus (type 10).
 */
public final class StatusMessage extends GeneratedMessageLite<StatusMessage, StatusMessage.StatusMessageBuilder> implements MessageLiteOrBuilder {
    public static final StatusMessage DEFAULT_INSTANCE;
    public static volatile Parser<StatusMessage> PARSER;
    public String userId_ = "";
    public int status_;

    public String getUserId() {
        return this.userId_;
    }

    /** An unknown number reads as UNRECOGNIZED, while status_ keeps it. */
    public Control.ClientStatus getStatus() {
        Control.ClientStatus result = Control.ClientStatus.forNumber(this.status_);
        return result == null ? Control.ClientStatus.UNRECOGNIZED : result;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.userId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.userId_);
        }
        if (this.status_ != 0) {
            size += CodedOutputStream.computeEnumSize(2, this.status_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.userId_.isEmpty()) {
            output.writeString(1, this.userId_);
        }
        if (this.status_ != 0) {
            output.writeEnum(2, this.status_);
        }
    }

    public static final class StatusMessageBuilder extends GeneratedMessageLite.Builder<StatusMessage, StatusMessageBuilder> implements MessageLiteOrBuilder {
        public StatusMessageBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public StatusMessageBuilder setUserId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.userId_ = value;
            return this;
        }

        public StatusMessageBuilder setStatus(Control.ClientStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.status_ = value.getNumber();
            return this;
        }
    }

    public static StatusMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StatusMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new StatusMessageBuilder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                StatusMessage other = (StatusMessage) arg1;
                this.userId_ = visitor.visitString(!this.userId_.isEmpty(), this.userId_, !other.userId_.isEmpty(), other.userId_);
                this.status_ = visitor.visitInt(this.status_ != 0, this.status_, other.status_ != 0, other.status_);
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
                            case 10:
                                this.userId_ = input.readStringRequireUtf8();
                                break;
                            case 16:
                                this.status_ = input.readEnum();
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
                    synchronized (StatusMessage.class) {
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
        DEFAULT_INSTANCE = new StatusMessage();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
