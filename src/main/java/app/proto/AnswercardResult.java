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
 * Richmedia.AnswercardResult (type 318).
 */
public final class AnswercardResult extends GeneratedMessageLite<AnswercardResult, AnswercardResult.Builder> implements MessageLiteOrBuilder {
    public static final AnswercardResult DEFAULT_INSTANCE;
    public static volatile Parser<AnswercardResult> PARSER;
    public TextPair base_;
    public String qvoteId_ = "";
    public Internal.IntList choices_ = emptyIntList();
    public Internal.IntList choiceCount_ = emptyIntList();
    public int count_;

    public TextPair getBase() {
        return this.base_ == null ? TextPair.DEFAULT_INSTANCE : this.base_;
    }

    public String getQvoteId() {
        return this.qvoteId_;
    }

    public List<Integer> getChoicesList() {
        return this.choices_;
    }

    public List<Integer> getChoiceCountList() {
        return this.choiceCount_;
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
        if (!this.qvoteId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.qvoteId_);
        }
        // Unpacked: one tag byte per element.
        for (int k = 0; k < this.choices_.size(); k++) {
            size += CodedOutputStream.computeInt32Size(3, this.choices_.getInt(k));
        }
        // Unpacked: one tag byte per element.
        for (int k = 0; k < this.choiceCount_.size(); k++) {
            size += CodedOutputStream.computeInt32Size(4, this.choiceCount_.getInt(k));
        }
        if (this.count_ != 0) {
            size += CodedOutputStream.computeInt32Size(5, this.count_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.base_ != null) {
            output.writeMessage(1, getBase());
        }
        if (!this.qvoteId_.isEmpty()) {
            output.writeString(2, this.qvoteId_);
        }
        for (int k = 0; k < this.choices_.size(); k++) {
            output.writeInt32(3, this.choices_.getInt(k));
        }
        for (int k = 0; k < this.choiceCount_.size(); k++) {
            output.writeInt32(4, this.choiceCount_.getInt(k));
        }
        if (this.count_ != 0) {
            output.writeInt32(5, this.count_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AnswercardResult, Builder> implements MessageLiteOrBuilder {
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

        public Builder setQvoteId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            instance.qvoteId_ = value;
            return this;
        }

        public Builder addAllChoices(Iterable<? extends Integer> values) {
            copyOnWrite();
            if (!instance.choices_.isModifiable()) {
                instance.choices_ = mutableCopy(instance.choices_);
            }
            for (Integer value : values) {
                instance.choices_.addInt(value);
            }
            return this;
        }

        public Builder addAllChoiceCount(Iterable<? extends Integer> values) {
            copyOnWrite();
            if (!instance.choiceCount_.isModifiable()) {
                instance.choiceCount_ = mutableCopy(instance.choiceCount_);
            }
            for (Integer value : values) {
                instance.choiceCount_.addInt(value);
            }
            return this;
        }

        public Builder setCount(int value) {
            copyOnWrite();
            instance.count_ = value;
            return this;
        }
    }

    public static AnswercardResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnswercardResult();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                this.choices_.makeImmutable();
                this.choiceCount_.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                AnswercardResult other = (AnswercardResult) arg1;
                this.base_ = visitor.visitMessage(this.base_, other.base_);
                this.qvoteId_ = visitor.visitString(!this.qvoteId_.isEmpty(), this.qvoteId_, !other.qvoteId_.isEmpty(), other.qvoteId_);
                this.choices_ = visitor.visitIntList(this.choices_, other.choices_);
                this.choiceCount_ = visitor.visitIntList(this.choiceCount_, other.choiceCount_);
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
                            case 18:
                                this.qvoteId_ = input.readStringRequireUtf8();
                                break;
                            case 24:
                                if (!this.choices_.isModifiable()) {
                                    this.choices_ = mutableCopy(this.choices_);
                                }
                                this.choices_.addInt(input.readInt32());
                                break;
                            case 26: {
                                // Packed form.
                                int limit = input.pushLimit(input.readRawVarint32());
                                if (!this.choices_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                    this.choices_ = mutableCopy(this.choices_);
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    this.choices_.addInt(input.readInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 32:
                                if (!this.choiceCount_.isModifiable()) {
                                    this.choiceCount_ = mutableCopy(this.choiceCount_);
                                }
                                this.choiceCount_.addInt(input.readInt32());
                                break;
                            case 34: {
                                // Packed form.
                                int limit = input.pushLimit(input.readRawVarint32());
                                if (!this.choiceCount_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                    this.choiceCount_ = mutableCopy(this.choiceCount_);
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    this.choiceCount_.addInt(input.readInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 40:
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
                    synchronized (AnswercardResult.class) {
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
        DEFAULT_INSTANCE = new AnswercardResult();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
