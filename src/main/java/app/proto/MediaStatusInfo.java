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
 * Control.VideoType (type 128): name is the user id.
 */
public final class MediaStatusInfo extends GeneratedMessageLite<MediaStatusInfo, MediaStatusInfo.MediaStatusInfoBuilder> implements MessageLiteOrBuilder {
    public static final MediaStatusInfo DEFAULT_INSTANCE;
    public static volatile Parser<MediaStatusInfo> PARSER;
    public String name_ = "";
    public int status_;

    public String getName() {
        return this.name_;
    }

    /** An unknown number reads as UNRECOGNIZED, while status_ keeps it. */
    public Control.MediaStatus getStatus() {
        Control.MediaStatus result = Control.MediaStatus.forNumber(this.status_);
        return result == null ? Control.MediaStatus.UNRECOGNIZED : result;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.name_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.name_);
        }
        if (this.status_ != 0) {
            size += CodedOutputStream.computeEnumSize(2, this.status_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.name_.isEmpty()) {
            output.writeString(1, this.name_);
        }
        if (this.status_ != 0) {
            output.writeEnum(2, this.status_);
        }
    }

    public static final class MediaStatusInfoBuilder extends GeneratedMessageLite.Builder<MediaStatusInfo, MediaStatusInfoBuilder> implements MessageLiteOrBuilder {
        public MediaStatusInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }

        public MediaStatusInfoBuilder setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.name_ = value;
            return this;
        }

        public MediaStatusInfoBuilder setStatus(Control.MediaStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.status_ = value.getNumber();
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MediaStatusInfo();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new MediaStatusInfoBuilder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                MediaStatusInfo other = (MediaStatusInfo) arg1;
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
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
                                this.name_ = input.readStringRequireUtf8();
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
                    synchronized (MediaStatusInfo.class) {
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
        DEFAULT_INSTANCE = new MediaStatusInfo();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
