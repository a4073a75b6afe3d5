package liveroom;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

import proto.AnswercardPubOrBuilder;
import app.proto.EmptyBuilderArg;
import app.proto.KeyValueMessage;
import app.proto.TextPair;

/**
 * Message with five fields: card (1), reward (2), text (3), style (4) and duration (5). A field
 * holding zero, an empty string or null is left off the wire, so on reading back it cannot be told
 * apart from one that was never set.
 */
public final class Richmedia$AnswercardPub extends GeneratedMessageLite<Richmedia$AnswercardPub, Richmedia$AnswercardPub.AnswercardBuilder> implements AnswercardPubOrBuilder {
    /**
     * Shared empty message, made immutable in the static block. The builders and the parser start
     * from it, and getCard returns TextPair's own default instance in place of a null card.
     */
    public static final Richmedia$AnswercardPub DEFAULT_INSTANCE;
    /**
     * Built lazily under the class lock in dynamicMethod. It is volatile so that a thread reading
     * it outside the lock sees a fully built parser.
     */
    public static volatile Parser<Richmedia$AnswercardPub> PARSER = null;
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
    public static final class AnswercardBuilder extends GeneratedMessageLite.Builder<Richmedia$AnswercardPub, AnswercardBuilder> implements AnswercardPubOrBuilder {
        public AnswercardBuilder(EmptyBuilderArg arg) {
            super(Richmedia$AnswercardPub.DEFAULT_INSTANCE);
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
                Richmedia$AnswercardPub other = (Richmedia$AnswercardPub) arg1;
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
                                KeyValueMessage.Builder rewardBuilder = this.reward_ != null ? this.reward_.toBuilder() : null;
                                this.reward_ = (KeyValueMessage) codedInputStream.readMessage(KeyValueMessage.parser(), extensionRegistryLite);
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
                return new Richmedia$AnswercardPub();
            case 5:
                return new AnswercardBuilder(null);
            // Falls through to return DEFAULT_INSTANCE.
            case 6:
                break;
            case 7:
                Parser<Richmedia$AnswercardPub> parser = PARSER;
                if (parser == null) {
                    // The field is read again under the lock, so only one parser is ever stored.
                    synchronized (Richmedia$AnswercardPub.class) {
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
        Richmedia$AnswercardPub instance = new Richmedia$AnswercardPub();
        DEFAULT_INSTANCE = instance;
        instance.makeImmutable();
    }
}
