package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

/**
 * Richmedia.AnswercardStuReply (type 317); label is the card id.
 */
public final class AnswercardStuReply extends GeneratedMessageLite<AnswercardStuReply, AnswercardStuReply.Builder> implements MessageLiteOrBuilder {
    public static final AnswercardStuReply DEFAULT_INSTANCE;
    public static volatile Parser<AnswercardStuReply> PARSER;
    public TextPair header_;
    public KeyValueMessage body_;
    public String label_ = "";
    public Internal.IntList codes_ = emptyIntList();

    public TextPair getHeader() {
        return this.header_ == null ? TextPair.DEFAULT_INSTANCE : this.header_;
    }

    public KeyValueMessage getBody() {
        return this.body_ == null ? KeyValueMessage.DEFAULT_INSTANCE : this.body_;
    }

    public String getLabel() {
        return this.label_;
    }

    public List<Integer> getCodesList() {
        return this.codes_;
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
        if (!this.label_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.label_);
        }
        // Unpacked: one tag byte per element.
        for (int k = 0; k < this.codes_.size(); k++) {
            size += CodedOutputStream.computeInt32Size(4, this.codes_.getInt(k));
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
        if (!this.label_.isEmpty()) {
            output.writeString(3, this.label_);
        }
        for (int k = 0; k < this.codes_.size(); k++) {
            output.writeInt32(4, this.codes_.getInt(k));
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AnswercardStuReply, Builder> implements MessageLiteOrBuilder {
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

        public Builder setLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.label_ = value;
            return this;
        }

        public Builder addAllCodes(Iterable<? extends Integer> values) {
            copyOnWrite();
            if (!instance.codes_.isModifiable()) {
                instance.codes_ = mutableCopy(instance.codes_);
            }
            for (Integer value : values) {
                instance.codes_.addInt(value);
            }
            return this;
        }
    }

    public static AnswercardStuReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AnswercardStuReply parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnswercardStuReply();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                this.codes_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                AnswercardStuReply other = (AnswercardStuReply) arg1;
                this.header_ = visitor.visitMessage(this.header_, other.header_);
                this.body_ = visitor.visitMessage(this.body_, other.body_);
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !other.label_.isEmpty(), other.label_);
                this.codes_ = visitor.visitIntList(this.codes_, other.codes_);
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
                                this.label_ = input.readStringRequireUtf8();
                                break;
                            case 32:
                                if (!this.codes_.isModifiable()) {
                                    this.codes_ = mutableCopy(this.codes_);
                                }
                                this.codes_.addInt(input.readInt32());
                                break;
                            case 34: {
                                // Packed form.
                                int limit = input.pushLimit(input.readRawVarint32());
                                if (!this.codes_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                    this.codes_ = mutableCopy(this.codes_);
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    this.codes_.addInt(input.readInt32());
                                }
                                input.popLimit(limit);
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
                    synchronized (AnswercardStuReply.class) {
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
        DEFAULT_INSTANCE = new AnswercardStuReply();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
