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
 * Richmedia.BrainstomReply (type 311); body key/value is user id and nickname.
 */
public final class BrainstomReply extends GeneratedMessageLite<BrainstomReply, BrainstomReply.Builder> implements MessageLiteOrBuilder {
    public static final BrainstomReply DEFAULT_INSTANCE;
    public static volatile Parser<BrainstomReply> PARSER;
    public TextPair header_;
    public KeyValueMessage body_;
    public String brainstomId_ = "";
    public String content_ = "";

    public TextPair getHeader() {
        return this.header_ == null ? TextPair.DEFAULT_INSTANCE : this.header_;
    }

    public KeyValueMessage getBody() {
        return this.body_ == null ? KeyValueMessage.DEFAULT_INSTANCE : this.body_;
    }

    public String getBrainstomId() {
        return this.brainstomId_;
    }

    public String getContent() {
        return this.content_;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.header_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getHeader());
        }
        if (this.body_ != null) {
            size += CodedOutputStream.computeMessageSize(2, getBody());
        }
        if (!this.brainstomId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.brainstomId_);
        }
        if (!this.content_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.content_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.header_ != null) {
            output.writeMessage(1, getHeader());
        }
        if (this.body_ != null) {
            output.writeMessage(2, getBody());
        }
        if (!this.brainstomId_.isEmpty()) {
            output.writeString(3, this.brainstomId_);
        }
        if (!this.content_.isEmpty()) {
            output.writeString(4, this.content_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BrainstomReply, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setHeader(TextPair value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.header_ = value;
            return this;
        }

        public Builder setBody(KeyValueMessage value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.body_ = value;
            return this;
        }

        public Builder setBrainstomId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.brainstomId_ = value;
            return this;
        }

        public Builder setContent(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.content_ = value;
            return this;
        }
    }

    public static BrainstomReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BrainstomReply parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrainstomReply();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                BrainstomReply other = (BrainstomReply) arg1;
                this.header_ = visitor.visitMessage(this.header_, other.header_);
                this.body_ = visitor.visitMessage(this.body_, other.body_);
                this.brainstomId_ = visitor.visitString(!this.brainstomId_.isEmpty(), this.brainstomId_, !other.brainstomId_.isEmpty(), other.brainstomId_);
                this.content_ = visitor.visitString(!this.content_.isEmpty(), this.content_, !other.content_.isEmpty(), other.content_);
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
                                TextPair.Builder sub = this.header_ != null ? this.header_.toBuilder() : null;
                                this.header_ = input.readMessage(TextPair.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (sub != null) {
                                    sub.mergeFrom(this.header_);
                                    this.header_ = sub.buildPartial();
                                }
                                break;
                            }
                            case 18: {
                                KeyValueMessage.KeyValueMessageBuilder sub = this.body_ != null ? this.body_.toBuilder() : null;
                                this.body_ = input.readMessage(KeyValueMessage.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (sub != null) {
                                    sub.mergeFrom(this.body_);
                                    this.body_ = sub.buildPartial();
                                }
                                break;
                            }
                            case 26:
                                this.brainstomId_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.content_ = input.readStringRequireUtf8();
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
                    synchronized (BrainstomReply.class) {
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
        DEFAULT_INSTANCE = new BrainstomReply();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
