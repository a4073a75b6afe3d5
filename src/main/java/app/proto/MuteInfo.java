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
 * Control.Mute (type 117).
 */
public final class MuteInfo extends GeneratedMessageLite<MuteInfo, MuteInfo.Builder> implements MessageLiteOrBuilder {
    public static final MuteInfo DEFAULT_INSTANCE;
    public static volatile Parser<MuteInfo> PARSER;
    public String userId_ = "";
    public int muteType_;

    public String getUserId() {
        return this.userId_;
    }

    /** An unknown number reads as UNRECOGNIZED, while muteType_ keeps it. */
    public Control.MuteType getMuteType() {
        Control.MuteType result = Control.MuteType.forNumber(this.muteType_);
        return result == null ? Control.MuteType.UNRECOGNIZED : result;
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
        if (this.muteType_ != 0) {
            size += CodedOutputStream.computeEnumSize(2, this.muteType_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.userId_.isEmpty()) {
            output.writeString(1, this.userId_);
        }
        if (this.muteType_ != 0) {
            output.writeEnum(2, this.muteType_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MuteInfo, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setUserId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.userId_ = value;
            return this;
        }

        public Builder setMuteType(Control.MuteType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.muteType_ = value.getNumber();
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MuteInfo();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                MuteInfo other = (MuteInfo) arg1;
                this.userId_ = visitor.visitString(!this.userId_.isEmpty(), this.userId_, !other.userId_.isEmpty(), other.userId_);
                this.muteType_ = visitor.visitInt(this.muteType_ != 0, this.muteType_, other.muteType_ != 0, other.muteType_);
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
                                this.muteType_ = input.readEnum();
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
                    synchronized (MuteInfo.class) {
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
        DEFAULT_INSTANCE = new MuteInfo();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
