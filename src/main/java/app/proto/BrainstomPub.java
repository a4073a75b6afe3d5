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
 * Richmedia.BrainstomPub (type 310); base title is the live id.
 */
public final class BrainstomPub extends GeneratedMessageLite<BrainstomPub, BrainstomPub.Builder> implements MessageLiteOrBuilder {
    public static final BrainstomPub DEFAULT_INSTANCE;
    public static volatile Parser<BrainstomPub> PARSER;
    public TextPair base_;
    public String brainstomId_ = "";
    public String title_ = "";
    public String content_ = "";

    public TextPair getBase() {
        return this.base_ == null ? TextPair.DEFAULT_INSTANCE : this.base_;
    }

    public String getBrainstomId() {
        return this.brainstomId_;
    }

    public String getTitle() {
        return this.title_;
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
        if (this.base_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getBase());
        }
        if (!this.brainstomId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.brainstomId_);
        }
        if (!this.title_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.title_);
        }
        if (!this.content_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.content_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.base_ != null) {
            output.writeMessage(1, getBase());
        }
        if (!this.brainstomId_.isEmpty()) {
            output.writeString(2, this.brainstomId_);
        }
        if (!this.title_.isEmpty()) {
            output.writeString(3, this.title_);
        }
        if (!this.content_.isEmpty()) {
            output.writeString(4, this.content_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BrainstomPub, Builder> implements MessageLiteOrBuilder {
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

        public Builder setBrainstomId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.brainstomId_ = value;
            return this;
        }

        public Builder setTitle(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.title_ = value;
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

    public static BrainstomPub parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BrainstomPub();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                BrainstomPub other = (BrainstomPub) arg1;
                this.base_ = visitor.visitMessage(this.base_, other.base_);
                this.brainstomId_ = visitor.visitString(!this.brainstomId_.isEmpty(), this.brainstomId_, !other.brainstomId_.isEmpty(), other.brainstomId_);
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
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
                                TextPair.Builder sub = this.base_ != null ? this.base_.toBuilder() : null;
                                this.base_ = input.readMessage(TextPair.DEFAULT_INSTANCE.getParserForType(), registry);
                                if (sub != null) {
                                    sub.mergeFrom(this.base_);
                                    this.base_ = sub.buildPartial();
                                }
                                break;
                            }
                            case 18:
                                this.brainstomId_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.title_ = input.readStringRequireUtf8();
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
                    synchronized (BrainstomPub.class) {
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
        DEFAULT_INSTANCE = new BrainstomPub();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
