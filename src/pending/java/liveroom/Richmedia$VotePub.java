package liveroom;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

import app.proto.EmptyBuilderArg;
import app.proto.KeyValueMessage;
import app.proto.TextPair;
import proto.VotePubOrBuilder;

/**
 * Message with card (1), reward (2), question (3), answer (4), style (5), duration (6) and the
 * repeated string options (7). Empty, zero and null single fields are not written.
 */
public final class Richmedia$VotePub extends GeneratedMessageLite<Richmedia$VotePub, Richmedia$VotePub.VoteBuilder> implements VotePubOrBuilder {
    public static final Richmedia$VotePub DEFAULT_INSTANCE;
    public static volatile Parser<Richmedia$VotePub> PARSER = null;
    /**
     * Only merging touches this field, by ORing in other's bits.
     */
    public int bitField0_;
    public TextPair card_;
    public int duration_;
    public KeyValueMessage reward_;
    public int style_;
    public String question_ = "";
    public String answer_ = "";
    /**
     * Starts as the shared immutable empty list. Parsing copies it before the first add, and case
     * 3 freezes it again.
     */
    public Internal.ProtobufList<String> options_ = GeneratedMessageLite.emptyProtobufList();

    public enum Style implements Internal.EnumLite {
        Unknown(0),
        Single(1),
        Multi(2),
        UNRECOGNIZED(-1);

        public static final int Multi_VALUE = 2;
        public static final int Single_VALUE = 1;
        public static final int Unknown_VALUE = 0;
        public static final Internal.EnumLiteMap<Style> internalValueMap = new Internal.EnumLiteMap<Style>() {
            @Override
            public Style findValueByNumber(int number) {
                return Style.forNumber(number);
            }
        };

        public final int value;

        Style(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static Style valueOf(int number) {
            return forNumber(number);
        }

        /**
         * Only 0, 1 and 2 have constants. Any other number gives null.
         */
        public static Style forNumber(int number) {
            if (number == 0) {
                return Unknown;
            }
            if (number == 1) {
                return Single;
            }
            if (number != 2) {
                return null;
            }
            return Multi;
        }

        public static Internal.EnumLiteMap<Style> internalGetValueMap() {
            return internalValueMap;
        }
    }

    public TextPair getCard() {
        TextPair card = this.card_;
        return card == null ? TextPair.DEFAULT_INSTANCE : card;
    }

    public String getQuestion() {
        return this.question_;
    }

    public String getAnswer() {
        return this.answer_;
    }

    public int getDuration() {
        return this.duration_;
    }

    /**
     * Never null. An unknown number comes back as UNRECOGNIZED, while style_ keeps it.
     */
    public Style getStyle() {
        Style style = Style.forNumber(this.style_);
        return style == null ? Style.UNRECOGNIZED : style;
    }

    /**
     * The result is cached in memoizedSerializedSize, with -1 meaning not yet computed, so options
     * or fields changed after the first call are not counted.
     */
    @Override
    public int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int optionsSize = 0;
        int size = this.card_ != null ? 0 + CodedOutputStream.computeMessageSize(1, getCard()) : 0;
        KeyValueMessage reward = this.reward_;
        if (reward != null) {
            size += CodedOutputStream.computeMessageSize(2, reward == null ? KeyValueMessage.DEFAULT_INSTANCE : reward);
        }
        if (!this.question_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getQuestion());
        }
        if (!this.answer_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getAnswer());
        }
        if (this.style_ != Style.Unknown.getNumber()) {
            size += CodedOutputStream.computeEnumSize(5, this.style_);
        }
        int duration = this.duration_;
        if (duration != 0) {
            size += CodedOutputStream.computeInt32Size(6, duration);
        }
        // An empty option still costs its one-byte length, so empty strings are kept. For example,
        // options "ab" and "c" give 3 + 2 = 5 bytes here, plus 2 tag bytes, 7 in all.
        for (int i = 0; i < this.options_.size(); i++) {
            optionsSize += CodedOutputStream.computeStringSizeNoTag(this.options_.get(i));
        }
        // Each option also carries a one-byte tag.
        int total = size + optionsSize + (getOptionsList().size() * 1);
        this.memoizedSerializedSize = total;
        return total;
    }

    /**
     * Options are written last, in list order, each with its own tag. Reading them back appends
     * them in the same order.
     */
    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (this.card_ != null) {
            codedOutputStream.writeMessage(1, getCard());
        }
        KeyValueMessage reward = this.reward_;
        if (reward != null) {
            codedOutputStream.writeMessage(2, reward == null ? KeyValueMessage.DEFAULT_INSTANCE : reward);
        }
        if (!this.question_.isEmpty()) {
            codedOutputStream.writeString(3, getQuestion());
        }
        if (!this.answer_.isEmpty()) {
            codedOutputStream.writeString(4, getAnswer());
        }
        if (this.style_ != Style.Unknown.getNumber()) {
            codedOutputStream.writeEnum(5, this.style_);
        }
        int duration = this.duration_;
        if (duration != 0) {
            codedOutputStream.writeInt32(6, duration);
        }
        for (int i = 0; i < this.options_.size(); i++) {
            codedOutputStream.writeString(7, this.options_.get(i));
        }
    }

    public static final class VoteBuilder extends GeneratedMessageLite.Builder<Richmedia$VotePub, VoteBuilder> implements VotePubOrBuilder {
        public VoteBuilder(EmptyBuilderArg arg) {
            super(Richmedia$VotePub.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        boolean done = false;
        // Operations are dispatched by their position in MethodToInvoke.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            // With MergeFromVisitor, other's options are appended after this message's own. A
            // non-empty string or non-zero int from other replaces this one.
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Richmedia$VotePub other = (Richmedia$VotePub) arg1;
                this.card_ = (TextPair) visitor.visitMessage(this.card_, other.card_);
                this.reward_ = (KeyValueMessage) visitor.visitMessage(this.reward_, other.reward_);
                this.question_ = visitor.visitString(!this.question_.isEmpty(), this.question_, !other.question_.isEmpty(), other.question_);
                this.answer_ = visitor.visitString(!this.answer_.isEmpty(), this.answer_, !other.answer_.isEmpty(), other.answer_);
                this.style_ = visitor.visitInt(this.style_ != 0, this.style_, other.style_ != 0, other.style_);
                this.duration_ = visitor.visitInt(this.duration_ != 0, this.duration_, other.duration_ != 0, other.duration_);
                this.options_ = visitor.visitList(this.options_, other.options_);
                // bitField0_ is combined only during a merge. Other visitors leave it as it is.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case 2:
                CodedInputStream codedInputStream = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            // 34 is field 4, 40 = 5<<3 | 0 is the style varint, 48 is field 6, and
                            // 58 = 7<<3 | 2 is one option.
                            if (readTag == 10) {
                                // A repeated occurrence is merged into the message read before.
                                TextPair.Builder cardBuilder = this.card_ != null ? this.card_.toBuilder() : null;
                                this.card_ = (TextPair) codedInputStream.readMessage(TextPair.parser(), extensionRegistryLite);
                                if (cardBuilder != null) {
                                    cardBuilder.mergeFrom(this.card_);
                                    this.card_ = cardBuilder.buildPartial();
                                }
                            } else if (readTag == 18) {
                                KeyValueMessage.Builder rewardBuilder = this.reward_ != null ? this.reward_.toBuilder() : null;
                                this.reward_ = (KeyValueMessage) codedInputStream.readMessage(KeyValueMessage.parser(), extensionRegistryLite);
                                if (rewardBuilder != null) {
                                    rewardBuilder.mergeFrom(this.reward_);
                                    this.reward_ = rewardBuilder.buildPartial();
                                }
                            } else if (readTag == 26) {
                                this.question_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 34) {
                                this.answer_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 40) {
                                this.style_ = codedInputStream.readEnum();
                            } else if (readTag == 48) {
                                this.duration_ = codedInputStream.readInt32();
                            } else if (readTag == 58) {
                                // Each occurrence adds one option. Duplicates and empty strings
                                // are kept.
                                String option = codedInputStream.readStringRequireUtf8();
                                // The list may be the shared empty list or a frozen one, and
                                // adding to either would throw.
                                if (!this.options_.isModifiable()) {
                                    this.options_ = GeneratedMessageLite.mutableCopy(this.options_);
                                }
                                this.options_.add(option);
                            } else if (!codedInputStream.skipField(readTag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 3:
                // Freezes options so that a message, once published, cannot gain options.
                this.options_.makeImmutable();
                return null;
            case 4:
                return new Richmedia$VotePub();
            case 5:
                return new VoteBuilder(null);
            case 6:
                break;
            case 7:
                Parser<Richmedia$VotePub> parser = PARSER;
                if (parser == null) {
                    synchronized (Richmedia$VotePub.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the internal list itself. Once case 3 has run, the list cannot be modified.
     */
    public List<String> getOptionsList() {
        return this.options_;
    }

    static {
        // Frozen before builders or the parser can share it.
        Richmedia$VotePub instance = new Richmedia$VotePub();
        DEFAULT_INSTANCE = instance;
        instance.makeImmutable();
    }
}
