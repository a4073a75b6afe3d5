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
 * Control.LeaveRoom (type 131): room id, RTM uid, user id.
 */
public final class RoomTextInfo extends GeneratedMessageLite<RoomTextInfo, RoomTextInfo.Builder> implements MessageLiteOrBuilder {
    public static final RoomTextInfo DEFAULT_INSTANCE;
    public static volatile Parser<RoomTextInfo> PARSER;
    public String primaryText_ = "";
    public String secondaryText_ = "";
    public String tertiaryText_ = "";

    public String getPrimaryText() {
        return this.primaryText_;
    }

    public String getSecondaryText() {
        return this.secondaryText_;
    }

    public String getTertiaryText() {
        return this.tertiaryText_;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.primaryText_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, this.primaryText_);
        }
        if (!this.secondaryText_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.secondaryText_);
        }
        if (!this.tertiaryText_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.tertiaryText_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.primaryText_.isEmpty()) {
            output.writeString(1, this.primaryText_);
        }
        if (!this.secondaryText_.isEmpty()) {
            output.writeString(2, this.secondaryText_);
        }
        if (!this.tertiaryText_.isEmpty()) {
            output.writeString(3, this.tertiaryText_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RoomTextInfo, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setPrimaryText(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.primaryText_ = value;
            return this;
        }

        public Builder setSecondaryText(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.secondaryText_ = value;
            return this;
        }

        public Builder setTertiaryText(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.tertiaryText_ = value;
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RoomTextInfo();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                RoomTextInfo other = (RoomTextInfo) arg1;
                this.primaryText_ = visitor.visitString(!this.primaryText_.isEmpty(), this.primaryText_, !other.primaryText_.isEmpty(), other.primaryText_);
                this.secondaryText_ = visitor.visitString(!this.secondaryText_.isEmpty(), this.secondaryText_, !other.secondaryText_.isEmpty(), other.secondaryText_);
                this.tertiaryText_ = visitor.visitString(!this.tertiaryText_.isEmpty(), this.tertiaryText_, !other.tertiaryText_.isEmpty(), other.tertiaryText_);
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
                                this.primaryText_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.secondaryText_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.tertiaryText_ = input.readStringRequireUtf8();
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
                    synchronized (RoomTextInfo.class) {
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
        DEFAULT_INSTANCE = new RoomTextInfo();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
