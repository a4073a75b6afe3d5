package liveroom;

import app.proto.CanvasOrBuilder2;
import app.proto.KeyValueMessage;
import app.proto.TextPair;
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

public final class Richmedia {
    private Richmedia() {
    }

    /**
     * Message with five fields: card (1), reward (2), text (3), style (4) and duration (5). A field
     * holding zero, an empty string or null is left off the wire, so on reading back it cannot be told
     * apart from one that was never set.
     */
    public static final class AnswercardPub extends GeneratedMessageLite<Richmedia.AnswercardPub, Richmedia.AnswercardPub.AnswercardBuilder> implements MessageLiteOrBuilder {
        /**
         * Shared empty message, made immutable in the static block. The builders and the parser start
         * from it, and getCard returns TextPair's own default instance in place of a null card.
         */
        public static final Richmedia.AnswercardPub DEFAULT_INSTANCE;
        /**
         * Built lazily under the class lock in dynamicMethod. It is volatile so that a thread reading
         * it outside the lock sees a fully built parser.
         */
        public static volatile Parser<Richmedia.AnswercardPub> PARSER = null;

        public static Richmedia.AnswercardPub parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public TextPair card_;
        public int duration_;
        public KeyValueMessage reward_;
        /**
         * Holds the raw wire number, not the enum, so a number Style has no constant for survives a
         * parse and is written back unchanged.
         */
        public int style_;
        public String text_ = "";

        public enum Style implements Internal.EnumLite {
            Unkonwn(0),
            Single(1),
            Multi(2),
            UNRECOGNIZED(-1);

            public static final int Multi_VALUE = 2;
            public static final int Single_VALUE = 1;
            public static final int Unkonwn_VALUE = 0;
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
             * Returns null for any number without a constant, -1 included, so callers must handle
             * null.
             */
            public static Style forNumber(int number) {
                if (number == 0) {
                    return Unkonwn;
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

        public int getDuration() {
            return this.duration_;
        }

        public String getText() {
            return this.text_;
        }

        /**
         * Never null. An unknown stored number comes back as UNRECOGNIZED, while style_ keeps the real
         * number.
         */
        public Style getStyle() {
            Style style = Style.forNumber(this.style_);
            return style == null ? Style.UNRECOGNIZED : style;
        }

        /**
         * The result is cached in memoizedSerializedSize, with -1 meaning not yet computed. Field
         * changes made after the first call are not reflected. Each condition here must match writeTo,
         * or the stated length will not match the bytes written.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if (this.card_ != null) {
                size = 0 + CodedOutputStream.computeMessageSize(1, getCard());
            }
            KeyValueMessage reward = this.reward_;
            if (reward != null) {
                size += CodedOutputStream.computeMessageSize(2, reward == null ? KeyValueMessage.DEFAULT_INSTANCE : reward);
            }
            if (!this.text_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getText());
            }
            if (this.style_ != Style.Unkonwn.getNumber()) {
                size += CodedOutputStream.computeEnumSize(4, this.style_);
            }
            int duration = this.duration_;
            // For example, a duration of 300 costs one tag byte plus a two-byte varint, 3 bytes in
            // all. A negative duration is sign-extended to a ten-byte varint, 11 bytes in all.
            if (duration != 0) {
                size += CodedOutputStream.computeInt32Size(5, duration);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Fields are written in ascending number order, skipping exactly the default values that
         * getSerializedSize leaves out.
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
            if (!this.text_.isEmpty()) {
                codedOutputStream.writeString(3, getText());
            }
            if (this.style_ != Style.Unkonwn.getNumber()) {
                codedOutputStream.writeEnum(4, this.style_);
            }
            int duration = this.duration_;
            if (duration != 0) {
                codedOutputStream.writeInt32(5, duration);
            }
        }

        /**
         * The constructor argument is ignored, which is why dynamicMethod can pass null. Every builder
         * starts from DEFAULT_INSTANCE.
         */
        public static final class AnswercardBuilder extends GeneratedMessageLite.Builder<Richmedia.AnswercardPub, AnswercardBuilder> implements MessageLiteOrBuilder {
            public AnswercardBuilder() {
                super(Richmedia.AnswercardPub.DEFAULT_INSTANCE);
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            // Only the parse loop in case 2 uses this flag.
            boolean done = false;
            // Operations are dispatched by their position in MethodToInvoke.
            switch (methodToInvoke.ordinal()) {
                // Case numbers follow the declaration order of MethodToInvoke. If either side is
                // reordered, calls land in the wrong branch.
                case 0:
                    return DEFAULT_INSTANCE;
                // With MergeFromVisitor, a string or int from other replaces this one only when
                // other's value is non-empty or non-zero. Nested messages are merged, not replaced.
                case 1:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Richmedia.AnswercardPub other = (Richmedia.AnswercardPub) arg1;
                    this.card_ = (TextPair) visitor.visitMessage(this.card_, other.card_);
                    this.reward_ = (KeyValueMessage) visitor.visitMessage(this.reward_, other.reward_);
                    this.text_ = visitor.visitString(!this.text_.isEmpty(), this.text_, !other.text_.isEmpty(), other.text_);
                    this.style_ = visitor.visitInt(this.style_ != 0, this.style_, other.style_ != 0, other.style_);
                    this.duration_ = visitor.visitInt(this.duration_ != 0, this.duration_, other.duration_ != 0, other.duration_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case 2:
                    CodedInputStream codedInputStream = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    // For scalar fields the last occurrence wins. A tag of 0 marks the end of input.
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag != 0) {
                                // A tag is the field number shifted left three bits, plus the wire
                                // type: 10 = 1<<3 | 2 (length-delimited), 18 is field 2, 26 is field
                                // 3, 32 = 4<<3 | 0 (varint), and 40 is field 5.
                                if (readTag == 10) {
                                    // A repeated occurrence is merged into the message read before.
                                    TextPair.Builder cardBuilder = this.card_ != null ? this.card_.toBuilder() : null;
                                    this.card_ = (TextPair) codedInputStream.readMessage(TextPair.parser(), extensionRegistryLite);
                                    if (cardBuilder != null) {
                                        cardBuilder.mergeFrom(this.card_);
                                        this.card_ = cardBuilder.buildPartial();
                                    }
                                } else if (readTag == 18) {
                                    KeyValueMessage.KeyValueMessageBuilder rewardBuilder = this.reward_ != null ? this.reward_.toBuilder() : null;
                                    this.reward_ = (KeyValueMessage) codedInputStream.readMessage(KeyValueMessage.getParser(), extensionRegistryLite);
                                    if (rewardBuilder != null) {
                                        rewardBuilder.mergeFrom(this.reward_);
                                        this.reward_ = rewardBuilder.buildPartial();
                                    }
                                } else if (readTag == 26) {
                                    // Invalid UTF-8 raises InvalidProtocolBufferException; it is not
                                    // replaced.
                                    this.text_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 32) {
                                    // Stored without checking against Style, so unknown numbers are
                                    // kept.
                                    this.style_ = codedInputStream.readEnum();
                                } else if (readTag == 40) {
                                    this.duration_ = codedInputStream.readInt32();
                                } else if (!codedInputStream.skipField(readTag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // A parse error leaves as an unchecked exception that carries the partly
                            // filled message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures are rewrapped the same way, so callers see a single
                            // exception type.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                // There is nothing to freeze, since this message has no repeated fields.
                case 3:
                    return null;
                case 4:
                    return new Richmedia.AnswercardPub();
                case 5:
                    return new AnswercardBuilder();
                // Falls through to return DEFAULT_INSTANCE.
                case 6:
                    break;
                case 7:
                    Parser<Richmedia.AnswercardPub> parser = PARSER;
                    if (parser == null) {
                        // The field is read again under the lock, so only one parser is ever stored.
                        synchronized (Richmedia.AnswercardPub.class) {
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

        static {
            // Made immutable before any builder or parser can share it.
            Richmedia.AnswercardPub instance = new Richmedia.AnswercardPub();
            DEFAULT_INSTANCE = instance;
            instance.makeImmutable();
        }
    }

    /**
     * Message with card (1), reward (2) and type (3). A field holding zero or null is left off the
     * wire, so after a round trip it reads the same as one that was never set.
     */
    public static final class RewardPub extends GeneratedMessageLite<Richmedia.RewardPub, Richmedia.RewardPub.RewardBuilder> implements CanvasOrBuilder2 {
        public static final Richmedia.RewardPub DEFAULT_INSTANCE;
        /**
         * Built lazily under the class lock. It is volatile so that a thread reading it without the
         * lock sees a fully built parser.
         */
        public static volatile Parser<Richmedia.RewardPub> PARSER = null;

        public static Richmedia.RewardPub parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public TextPair card_;
        public KeyValueMessage reward_;
        /**
         * Holds the raw wire number, so a value Type has no constant for is kept and written back
         * unchanged.
         */
        public int type_;

        public enum Type implements Internal.EnumLite {
            Unknown(0),
            Cup(1),
            UNRECOGNIZED(-1);

            public static final int Cup_VALUE = 1;
            public static final int Unknown_VALUE = 0;
            public static final Internal.EnumLiteMap<Type> internalValueMap = new Internal.EnumLiteMap<Type>() {
                @Override
                public Type findValueByNumber(int number) {
                    return Type.forNumber(number);
                }
            };

            public final int value;

            Type(int value) {
                this.value = value;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static Type valueOf(int number) {
                return forNumber(number);
            }

            /**
             * Only 0 and 1 have constants. Any other number, -1 included, gives null.
             */
            public static Type forNumber(int number) {
                if (number == 0) {
                    return Unknown;
                }
                if (number != 1) {
                    return null;
                }
                return Cup;
            }

            public static Internal.EnumLiteMap<Type> internalGetValueMap() {
                return internalValueMap;
            }
        }

        public TextPair getCard() {
            TextPair card = this.card_;
            return card == null ? TextPair.DEFAULT_INSTANCE : card;
        }

        /**
         * Never null. A reward that was set explicitly to an empty message is still written, but here
         * it reads the same as an unset one.
         */
        public KeyValueMessage getReward() {
            KeyValueMessage reward = this.reward_;
            return reward == null ? KeyValueMessage.DEFAULT_INSTANCE : reward;
        }

        /**
         * The result is cached in memoizedSerializedSize, with -1 meaning not yet computed, so later
         * field changes are not reflected. The conditions must match writeTo exactly.
         */
        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if (this.card_ != null) {
                size = 0 + CodedOutputStream.computeMessageSize(1, getCard());
            }
            if (this.reward_ != null) {
                size += CodedOutputStream.computeMessageSize(2, getReward());
            }
            // Type 0 is left off the wire. Cup costs one tag byte plus a one-byte varint, 2 bytes.
            if (this.type_ != Type.Unknown.getNumber()) {
                size += CodedOutputStream.computeEnumSize(3, this.type_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (this.card_ != null) {
                codedOutputStream.writeMessage(1, getCard());
            }
            if (this.reward_ != null) {
                codedOutputStream.writeMessage(2, getReward());
            }
            if (this.type_ != Type.Unknown.getNumber()) {
                codedOutputStream.writeEnum(3, this.type_);
            }
        }

        /**
         * The argument is ignored, so null is accepted. Every builder starts from DEFAULT_INSTANCE.
         */
        public static final class RewardBuilder extends GeneratedMessageLite.Builder<Richmedia.RewardPub, RewardBuilder> implements CanvasOrBuilder2 {
            public RewardBuilder() {
                super(Richmedia.RewardPub.DEFAULT_INSTANCE);
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            boolean done = false;
            // Operations are dispatched by their position in MethodToInvoke.
            switch (methodToInvoke.ordinal()) {
                // Case numbers follow the declaration order of MethodToInvoke.
                case 0:
                    return DEFAULT_INSTANCE;
                case 1:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Richmedia.RewardPub other = (Richmedia.RewardPub) arg1;
                    this.card_ = (TextPair) visitor.visitMessage(this.card_, other.card_);
                    this.reward_ = (KeyValueMessage) visitor.visitMessage(this.reward_, other.reward_);
                    // Here done records whether this type_ is non-zero. This case returns before the
                    // parse loop, so the flag never reaches parsing.
                    if (this.type_ != 0) {
                        done = true;
                    }
                    this.type_ = visitor.visitInt(done, this.type_, other.type_ != 0, other.type_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case 2:
                    CodedInputStream codedInputStream = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    while (!done) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag != 0) {
                                // Tags are the field number shifted left three bits, plus the wire
                                // type: 10 is field 1 length-delimited, 18 is field 2, and 24 = 3<<3 |
                                // 0 is the varint for type.
                                if (readTag == 10) {
                                    // A repeated occurrence is merged into the message read before.
                                    TextPair.Builder cardBuilder = this.card_ != null ? this.card_.toBuilder() : null;
                                    this.card_ = (TextPair) codedInputStream.readMessage(TextPair.parser(), extensionRegistryLite);
                                    if (cardBuilder != null) {
                                        cardBuilder.mergeFrom(this.card_);
                                        this.card_ = cardBuilder.buildPartial();
                                    }
                                } else if (readTag == 18) {
                                    // As with card, a second reward occurrence is merged into the
                                    // first, not substituted for it.
                                    KeyValueMessage.KeyValueMessageBuilder rewardBuilder = this.reward_ != null ? this.reward_.toBuilder() : null;
                                    this.reward_ = (KeyValueMessage) codedInputStream.readMessage(KeyValueMessage.getParser(), extensionRegistryLite);
                                    if (rewardBuilder != null) {
                                        rewardBuilder.mergeFrom(this.reward_);
                                        this.reward_ = rewardBuilder.buildPartial();
                                    }
                                } else if (readTag == 24) {
                                    // Unknown enum numbers are stored as they are.
                                    this.type_ = codedInputStream.readEnum();
                                } else if (!codedInputStream.skipField(readTag)) {
                                    done = true;
                                }
                            } else {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly parsed message travels with the exception.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                // There is nothing to freeze, since this message has no repeated fields.
                case 3:
                    return null;
                case 4:
                    return new Richmedia.RewardPub();
                case 5:
                    return new RewardBuilder();
                case 6:
                    break;
                case 7:
                    Parser<Richmedia.RewardPub> parser = PARSER;
                    if (parser == null) {
                        // The field is read again under the lock, so only one parser is ever
                        // published.
                        synchronized (Richmedia.RewardPub.class) {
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

        static {
            // Frozen before it is handed to builders or the parser.
            Richmedia.RewardPub instance = new Richmedia.RewardPub();
            DEFAULT_INSTANCE = instance;
            instance.makeImmutable();
        }
    }

    /**
     * Message with card (1), reward (2), question (3), answer (4), style (5), duration (6) and the
     * repeated string options (7). Empty, zero and null single fields are not written.
     */
    public static final class VotePub extends GeneratedMessageLite<Richmedia.VotePub, Richmedia.VotePub.VoteBuilder> implements MessageLiteOrBuilder {
        public static final Richmedia.VotePub DEFAULT_INSTANCE;
        public static volatile Parser<Richmedia.VotePub> PARSER = null;

        public static Richmedia.VotePub parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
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

        public static final class VoteBuilder extends GeneratedMessageLite.Builder<Richmedia.VotePub, VoteBuilder> implements MessageLiteOrBuilder {
            public VoteBuilder() {
                super(Richmedia.VotePub.DEFAULT_INSTANCE);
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
                    Richmedia.VotePub other = (Richmedia.VotePub) arg1;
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
                                    KeyValueMessage.KeyValueMessageBuilder rewardBuilder = this.reward_ != null ? this.reward_.toBuilder() : null;
                                    this.reward_ = (KeyValueMessage) codedInputStream.readMessage(KeyValueMessage.getParser(), extensionRegistryLite);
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
                    return new Richmedia.VotePub();
                case 5:
                    return new VoteBuilder();
                case 6:
                    break;
                case 7:
                    Parser<Richmedia.VotePub> parser = PARSER;
                    if (parser == null) {
                        synchronized (Richmedia.VotePub.class) {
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
            Richmedia.VotePub instance = new Richmedia.VotePub();
            DEFAULT_INSTANCE = instance;
            instance.makeImmutable();
        }
    }
}
