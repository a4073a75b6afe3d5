package im;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

import app.messages.AckOrBuilder;
import messages.BuilderAccess;
import app.messages.Session;

/**
 * Reply to a group message in protobuf lite form. Fields at their default (enum 0, zero timestamp,
 * empty string, null user) are left out of the encoding and read back as those defaults.
 */
public final class Groupchat$GroupMsgResp extends GeneratedMessageLite<Groupchat$GroupMsgResp, Groupchat$GroupMsgResp.GroupMsgRespBuilder> implements AckOrBuilder {
    public static final Groupchat$GroupMsgResp DEFAULT_INSTANCE = new Groupchat$GroupMsgResp();
    public static volatile Parser<Groupchat$GroupMsgResp> PARSER;
    /**
     * Raw enum number, so codes outside Result survive parsing. Read it through Result.forNumber,
     * which can return null.
     */
    public int result;
    public long timestamp;
    public Session user;
    public String roomName = "";
    public String message = "";

    @Override
    public int getSerializedSize() {
        // -1 means not computed yet. The result is cached with no later recomputation, so fields
        // must be settled before the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.result != Groupchat$GroupMsgResp.Result.Unknown.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, this.result);
            }

            if (this.user != null) {
                Session userValue;
                if (this.user == null) {
                    userValue = Session.DEFAULT_INSTANCE;
                } else {
                    userValue = this.user;
                }

                size += CodedOutputStream.computeMessageSize(2, userValue);
            }

            if (!this.roomName.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, this.roomName);
            }

            if (!this.message.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, this.message);
            }

            if (this.timestamp != 0L) {
                size += CodedOutputStream.computeUInt64Size(5, this.timestamp);
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Written in field-number order 1 to 5, not declaration order. Each skip test mirrors the
        // one in getSerializedSize so the cached size stays exact.
        if (this.result != Groupchat$GroupMsgResp.Result.Unknown.getNumber()) {
            output.writeEnum(1, this.result);
        }

        if (this.user != null) {
            Session userValue;
            if (this.user == null) {
                userValue = Session.DEFAULT_INSTANCE;
            } else {
                userValue = this.user;
            }

            output.writeMessage(2, userValue);
        }

        if (!this.roomName.isEmpty()) {
            output.writeString(3, this.roomName);
        }

        if (!this.message.isEmpty()) {
            output.writeString(4, this.message);
        }

        if (this.timestamp != 0L) {
            output.writeUInt64(5, this.timestamp);
        }

    }

    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Groupchat$GroupMsgResp other = (Groupchat$GroupMsgResp) arg1;
                // With the merge visitor, non-default values from other replace these; zero or
                // empty values in other leave this side untouched, and a user present on both
                // sides is merged.
                this.result = visitor.visitInt(this.result != 0, this.result, other.result != 0, other.result);
                this.user = visitor.visitMessage(this.user, other.user);
                this.roomName = visitor.visitString(!this.roomName.isEmpty(), this.roomName, !other.roomName.isEmpty(), other.roomName);
                this.message = visitor.visitString(!this.message.isEmpty(), this.message, !other.message.isEmpty(), other.message);
                this.timestamp = visitor.visitLong(this.timestamp != 0L, this.timestamp, other.timestamp != 0L, other.timestamp);
                GeneratedMessageLite.MergeFromVisitor mymergefromvisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case 2:
                boolean done = false;

                while(!done) {
                    try {
                        // Tags are (field number << 3) | wire type: 8 = field 1 varint, 18 = field
                        // 2 length-delimited, 26 and 34 = string fields 3 and 4, 40 = field 5
                        // varint. 0 ends the input.
                        int tag = ((CodedInputStream)arg0).readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.result = ((CodedInputStream)arg0).readEnum();
                                break;
                            case 18:
                                // A repeated user field is merged into the earlier one rather than
                                // replacing it.
                                GeneratedMessageLite.Builder subBuilder = null;
                                if (this.user != null) {
                                    subBuilder = this.user.toBuilder();
                                }

                                this.user = ((CodedInputStream)arg0).readMessage(Session.parser(), (ExtensionRegistryLite)arg1);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.user);
                                    this.user = (Session)subBuilder.buildPartial();
                                }
                                break;
                            case 26:
                                // Invalid UTF-8 fails the whole parse.
                                this.roomName = ((CodedInputStream)arg0).readStringRequireUtf8();
                                break;
                            case 34:
                                this.message = ((CodedInputStream)arg0).readStringRequireUtf8();
                                break;
                            case 40:
                                // Read as unsigned 64-bit; values above Long.MAX_VALUE come back
                                // as negative longs.
                                this.timestamp = ((CodedInputStream)arg0).readUInt64();
                                break;
                            default:
                                // Unlisted fields are skipped and not kept. A false return marks
                                // an end-group tag and ends this message.
                                if (!((CodedInputStream)arg0).skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors leave as a RuntimeException wrapping an
                        // InvalidProtocolBufferException with the partial message attached; I/O
                        // failures are converted the same way.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new Groupchat$GroupMsgResp();
            case 5:
                return new Groupchat$GroupMsgResp.GroupMsgRespBuilder(null);
            case 6:
                break;
            case 7:
                // Double-checked creation: later calls avoid the lock, and the inner check keeps
                // two threads from each building a parser.
                if (PARSER == null) {
                    synchronized(Groupchat$GroupMsgResp.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        // Freezes the shared default at class load, before it is handed out as the parse starting
        // point.
        Groupchat$GroupMsgResp.DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class GroupMsgRespBuilder extends GeneratedMessageLite.Builder<Groupchat$GroupMsgResp, GroupMsgRespBuilder> implements AckOrBuilder {
        public GroupMsgRespBuilder(BuilderAccess access) {
            super(Groupchat$GroupMsgResp.DEFAULT_INSTANCE);
        }
    }

    /**
     * Result codes have gaps: 3 to 9 and 13 to 19 are unused. Unknown (0) is the default and is
     * never written.
     */
    public static enum Result implements Internal.EnumLite {
        Unknown(0),
        Succ(1),
        Fail(2),
        RoomNotExsit(10),
        NoPermission(11),
        RoomClosed(12),
        UnvalidUser(20),
        UNRECOGNIZED(-1);

        public static final int Unknown_VALUE = 0;
        public static final int Succ_VALUE = 1;
        public static final int Fail_VALUE = 2;
        public static final int RoomNotExsit_VALUE = 10;
        public static final int NoPermission_VALUE = 11;
        public static final int RoomClosed_VALUE = 12;
        public static final int UnvalidUser_VALUE = 20;
        public static final Internal.EnumLiteMap<Groupchat$GroupMsgResp.Result> internalValueMap = new Internal.EnumLiteMap() {
            @Override
            public Groupchat$GroupMsgResp.Result findValueByNumber(int number) {
                return Groupchat$GroupMsgResp.Result.forNumber(number);
            }
        };
        public final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static Groupchat$GroupMsgResp.Result valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for every number not listed, including the gaps. UNRECOGNIZED is never
         * returned here.
         */
        public static Groupchat$GroupMsgResp.Result forNumber(int value) {
            switch(value) {
                case 0:
                    return Unknown;
                case 1:
                    return Succ;
                case 2:
                    return Fail;
                case 10:
                    return RoomNotExsit;
                case 11:
                    return NoPermission;
                case 12:
                    return RoomClosed;
                case 20:
                    return UnvalidUser;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Groupchat$GroupMsgResp.Result> internalGetValueMap() {
            return internalValueMap;
        }

        private Result(int value) {
            this.value = value;
        }
    }
}
