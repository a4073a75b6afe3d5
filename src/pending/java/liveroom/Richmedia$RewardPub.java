package liveroom;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

import app.proto.CanvasOrBuilder2;
import app.proto.EmptyBuilderArg;
import app.proto.KeyValueMessage;
import app.proto.TextPair;

/**
 * Message with card (1), reward (2) and type (3). A field holding zero or null is left off the
 * wire, so after a round trip it reads the same as one that was never set.
 */
public final class Richmedia$RewardPub extends GeneratedMessageLite<Richmedia$RewardPub, Richmedia$RewardPub.RewardBuilder> implements CanvasOrBuilder2 {
    public static final Richmedia$RewardPub DEFAULT_INSTANCE;
    /**
     * Built lazily under the class lock. It is volatile so that a thread reading it without the
     * lock sees a fully built parser.
     */
    public static volatile Parser<Richmedia$RewardPub> PARSER = null;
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
    public static final class RewardBuilder extends GeneratedMessageLite.Builder<Richmedia$RewardPub, RewardBuilder> implements CanvasOrBuilder2 {
        public RewardBuilder(EmptyBuilderArg arg) {
            super(Richmedia$RewardPub.DEFAULT_INSTANCE);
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
                Richmedia$RewardPub other = (Richmedia$RewardPub) arg1;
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
                                KeyValueMessage.Builder rewardBuilder = this.reward_ != null ? this.reward_.toBuilder() : null;
                                this.reward_ = (KeyValueMessage) codedInputStream.readMessage(KeyValueMessage.parser(), extensionRegistryLite);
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
                return new Richmedia$RewardPub();
            case 5:
                return new RewardBuilder(null);
            case 6:
                break;
            case 7:
                Parser<Richmedia$RewardPub> parser = PARSER;
                if (parser == null) {
                    // The field is read again under the lock, so only one parser is ever
                    // published.
                    synchronized (Richmedia$RewardPub.class) {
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
        Richmedia$RewardPub instance = new Richmedia$RewardPub();
        DEFAULT_INSTANCE = instance;
        instance.makeImmutable();
    }
}
