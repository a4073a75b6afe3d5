package im;

import app.messages.AckOrBuilder;
import app.messages.HeartbeatOrBuilder;
import app.messages.Session;
import app.messages.UserInfo2;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;

public final class Groupchat {
    private Groupchat() {
    }

    /**
     * Group chat message record in protobuf lite form. Each field has a fixed field number, and proto3
     * rules apply. A field holding its default (null message, empty string, zero, enum 0) is left out
     * of the encoding and reads back as that default.
     */
    public static final class GroupMsgItem extends GeneratedMessageLite<Groupchat.GroupMsgItem, Groupchat.GroupMsgItem.GroupMsgItemBuilder> implements HeartbeatOrBuilder {
        /**
         * Shared empty instance. It is made immutable in the static block below and is what the
         * getters fall back to and the parser starts from.
         */
        public static final Groupchat.GroupMsgItem DEFAULT_INSTANCE = new Groupchat.GroupMsgItem();
        /**
         * Created lazily in dynamicMethod. It is volatile so the double-checked creation there
         * publishes a fully built parser.
         */
        public static volatile Parser<Groupchat.GroupMsgItem> PARSER;
        public long time;
        public UserInfo2 group;
        public Session sender;
        public UserInfo2 extra;
        /**
         * Kept as raw numbers rather than enum constants, so a number the enums below do not list
         * survives a parse and re-encode unchanged.
         */
        public int contentType;
        public int msgType;
        /**
         * Strings start as "" and the setters refuse null, so the isEmpty() checks in
         * getSerializedSize and writeTo never meet null.
         */
        public String text = "";
        public String fileName = "";
        public String fileUrl = "";
        public String token = "";

        /**
         * Null is rejected with NullPointerException and the field keeps its old value; the other
         * setters below follow the same rule.
         */
        public static void setSender(Groupchat.GroupMsgItem item, Session sender) {
            if (sender != null) {
                item.sender = sender;
                return;
            }
            throw new NullPointerException();
        }

        public static void setGroup(Groupchat.GroupMsgItem item, UserInfo2 group) {
            if (group != null) {
                item.group = group;
                return;
            }
            throw new NullPointerException();
        }

        public static void setExtra(Groupchat.GroupMsgItem item, UserInfo2 value) {
            if (value != null) {
                item.extra = value;
                return;
            }
            throw new NullPointerException();
        }

        public static void setText(Groupchat.GroupMsgItem item, String text) {
            if (text != null) {
                item.text = text;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Stores only the wire number of the constant, so any enum value can be written back out,
         * including ones forNumber would not map.
         */
        public final void setContentType(Groupchat.GroupMsgItem.ContentType contentType) {
            if (contentType != null) {
                this.contentType = contentType.getNumber();
                return;
            }
            throw new NullPointerException();
        }

        public static void setFileName(Groupchat.GroupMsgItem item, String fileName) {
            if (fileName != null) {
                item.fileName = fileName;
                return;
            }
            throw new NullPointerException();
        }

        public static void setTime(Groupchat.GroupMsgItem item, long time) {
            item.time = time;
        }

        public static void setContentType(Groupchat.GroupMsgItem item, Groupchat.GroupMsgItem.ContentType contentType) {
            item.setContentType(contentType);
        }

        public static void setMsgType(Groupchat.GroupMsgItem item, Groupchat.GroupMsgItem.MsgType msgType) {
            item.setMsgType(msgType);
        }

        /**
         * The server's id of a message is carried in fileName, the sender's own id in fileUrl.
         */
        public String getServerMsgID() {
            return fileName;
        }

        public String getClientMsgID() {
            return fileUrl;
        }

        public static void setFileUrl(Groupchat.GroupMsgItem item, String fileUrl) {
            if (fileUrl != null) {
                item.fileUrl = fileUrl;
                return;
            }
            throw new NullPointerException();
        }

        public static void setToken(Groupchat.GroupMsgItem item, String token) {
            if (token != null) {
                item.token = token;
                return;
            }
            throw new NullPointerException();
        }

        public final void setMsgType(Groupchat.GroupMsgItem.MsgType msgType) {
            if (msgType != null) {
                this.msgType = msgType.getNumber();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Never returns null: an unset group reads as the shared empty UserInfo2. Test the field
         * itself to tell unset from empty.
         */
        public UserInfo2 getGroup() {
            UserInfo2 group = this.group;
            if (group == null) {
                group = UserInfo2.DEFAULT_INSTANCE;
            }

            return group;
        }

        public UserInfo2 getExtra() {
            UserInfo2 extra = this.extra;
            if (extra == null) {
                extra = UserInfo2.DEFAULT_INSTANCE;
            }

            return extra;
        }

        @Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed. Once stored, the value is returned without
            // recomputation, so changing a field after the first call leaves the size out of step with
            // what writeTo emits.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (this.sender != null) {
                    Session senderValue;
                    if (this.sender == null) {
                        senderValue = Session.DEFAULT_INSTANCE;
                    } else {
                        senderValue = this.sender;
                    }
                    size += CodedOutputStream.computeMessageSize(1, senderValue);
                }

                if (this.group != null) {
                    size += CodedOutputStream.computeMessageSize(2, this.getGroup());
                }

                if (!this.text.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(3, this.text);
                }

                if (this.contentType != ContentType.UNKNOWN.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(4, this.contentType);
                }

                // Encoded as an unsigned varint: a negative long counts as ten bytes.
                if (this.time != 0L) {
                    size += CodedOutputStream.computeUInt64Size(5, this.time);
                }

                if (!this.fileName.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(6, this.fileName);
                }

                if (!this.fileUrl.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(7, this.fileUrl);
                }

                if (this.extra != null) {
                    size += CodedOutputStream.computeMessageSize(10, this.getExtra());
                }

                if (this.msgType != MsgType.Unknown.getNumber()) {
                    size += CodedOutputStream.computeEnumSize(11, this.msgType);
                }

                // Field 20 needs a two-byte tag: (20 << 3) | 2 = 162, which is above 127, so its
                // varint takes two bytes.
                if (!this.token.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(20, this.token);
                }

                this.memoizedSerializedSize = size;
                return size;
            }
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields go out in ascending field-number order. Each skip test must match the one in
            // getSerializedSize, or the cached size and the written bytes disagree.
            if (this.sender != null) {
                Session senderValue;
                if (this.sender == null) {
                    senderValue = Session.DEFAULT_INSTANCE;
                } else {
                    senderValue = this.sender;
                }

                output.writeMessage(1, senderValue);
            }

            if (this.group != null) {
                output.writeMessage(2, this.getGroup());
            }

            if (!this.text.isEmpty()) {
                output.writeString(3, this.text);
            }

            if (this.contentType != ContentType.UNKNOWN.getNumber()) {
                output.writeEnum(4, this.contentType);
            }

            if (this.time != 0L) {
                output.writeUInt64(5, this.time);
            }

            if (!this.fileName.isEmpty()) {
                output.writeString(6, this.fileName);
            }

            if (!this.fileUrl.isEmpty()) {
                output.writeString(7, this.fileUrl);
            }

            if (this.extra != null) {
                output.writeMessage(10, this.getExtra());
            }

            if (this.msgType != MsgType.Unknown.getNumber()) {
                output.writeEnum(11, this.msgType);
            }

            if (!this.token.isEmpty()) {
                output.writeString(20, this.token);
            }

        }

        /**
         * Parses one complete message from the array. Malformed input surfaces as
         * InvalidProtocolBufferException.
         */
        public static Groupchat.GroupMsgItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public long getTime() {
            return this.time;
        }

        // Dispatches on the ordinal of the requested operation.
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return DEFAULT_INSTANCE;
                case 1:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Groupchat.GroupMsgItem other = (Groupchat.GroupMsgItem) arg1;
                    // With the merge visitor, a sub-message present on both sides is merged. For
                    // strings and numbers the other value wins only when it is non-default, so a zero
                    // or empty value in other never overwrites this one.
                    this.sender = visitor.visitMessage(this.sender, other.sender);
                    this.group = visitor.visitMessage(this.group, other.group);
                    this.text = visitor.visitString(!this.text.isEmpty(), this.text, !other.text.isEmpty(), other.text);
                    this.contentType = visitor.visitInt(this.contentType != 0, this.contentType, other.contentType != 0, other.contentType);
                    this.time = visitor.visitLong(this.time != 0L, this.time, other.time != 0L, other.time);
                    this.fileName = visitor.visitString(!this.fileName.isEmpty(), this.fileName, !other.fileName.isEmpty(), other.fileName);
                    this.fileUrl = visitor.visitString(!this.fileUrl.isEmpty(), this.fileUrl, !other.fileUrl.isEmpty(), other.fileUrl);
                    this.extra = visitor.visitMessage(this.extra, other.extra);
                    this.msgType = visitor.visitInt(this.msgType != 0, this.msgType, other.msgType != 0, other.msgType);
                    this.token = visitor.visitString(!this.token.isEmpty(), this.token, !other.token.isEmpty(), other.token);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case 2:
                    boolean done = false;

                    while (!done) {
                        try {
                            // Each tag is (field number << 3) | wire type, e.g. 10 = field 1
                            // length-delimited, 32 = field 4 varint, 82 = field 10, 162 = field 20. A
                            // tag of 0 means the input is used up.
                            int tag = ((CodedInputStream) arg0).readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    // If field 1 appears again, the new occurrence is merged into the
                                    // earlier one instead of replacing it, as protobuf requires for
                                    // singular message fields.
                                    GeneratedMessageLite.Builder subBuilder = null;
                                    if (this.sender != null) {
                                        subBuilder = this.sender.toBuilder();
                                    }

                                    this.sender = ((CodedInputStream) arg0).readMessage(Session.parser(), (ExtensionRegistryLite) arg1);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.sender);
                                        this.sender = (Session) subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 18: {
                                    GeneratedMessageLite.Builder subBuilder = null;
                                    if (this.group != null) {
                                        subBuilder = this.group.toBuilder();
                                    }

                                    this.group = ((CodedInputStream) arg0).readMessage(UserInfo2.DEFAULT_INSTANCE.getParserForType(), (ExtensionRegistryLite) arg1);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.group);
                                        this.group = (UserInfo2) subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 26:
                                    // Input that is not valid UTF-8 fails the whole parse.
                                    this.text = ((CodedInputStream) arg0).readStringRequireUtf8();
                                    break;
                                case 32:
                                    // Any number is stored as read, including ones
                                    // ContentType.forNumber does not know.
                                    this.contentType = ((CodedInputStream) arg0).readEnum();
                                    break;
                                case 40:
                                    this.time = ((CodedInputStream) arg0).readUInt64();
                                    break;
                                case 50:
                                    this.fileName = ((CodedInputStream) arg0).readStringRequireUtf8();
                                    break;
                                case 58:
                                    this.fileUrl = ((CodedInputStream) arg0).readStringRequireUtf8();
                                    break;
                                case 82: {
                                    GeneratedMessageLite.Builder subBuilder = null;
                                    if (this.extra != null) {
                                        subBuilder = this.extra.toBuilder();
                                    }

                                    this.extra = ((CodedInputStream) arg0).readMessage(UserInfo2.DEFAULT_INSTANCE.getParserForType(), (ExtensionRegistryLite) arg1);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.extra);
                                        this.extra = (UserInfo2) subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                case 88:
                                    this.msgType = ((CodedInputStream) arg0).readEnum();
                                    break;
                                case 162:
                                    this.token = ((CodedInputStream) arg0).readStringRequireUtf8();
                                    break;
                                default:
                                    // Fields with other numbers are skipped and not kept. skipField
                                    // returns false at an end-group tag, which also ends this message.
                                    if (!((CodedInputStream) arg0).skipField(tag)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors leave as a RuntimeException wrapping an
                            // InvalidProtocolBufferException that carries the partly filled message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are turned into the same form, with the partial
                            // message attached.
                            throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case 3:
                    return null;
                case 4:
                    return new Groupchat.GroupMsgItem();
                case 5:
                    return new Groupchat.GroupMsgItem.GroupMsgItemBuilder();
                case 6:
                    break;
                case 7:
                    // The unsynchronized read keeps later calls lock-free. The second check inside the
                    // lock stops two threads from each building a parser.
                    if (PARSER == null) {
                        synchronized (Groupchat.GroupMsgItem.class) {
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
            // Runs once at class load, so the default is frozen before any getter or parser can hand
            // it out.
            Groupchat.GroupMsgItem.DEFAULT_INSTANCE.makeImmutable();
        }


    public static Groupchat.GroupMsgItem getDefaultInstance() {
        return Groupchat.GroupMsgItem.DEFAULT_INSTANCE;
    }
        public static final class GroupMsgItemBuilder extends GeneratedMessageLite.Builder<Groupchat.GroupMsgItem, GroupMsgItemBuilder> implements HeartbeatOrBuilder {
            public GroupMsgItemBuilder() {
                super(Groupchat.GroupMsgItem.DEFAULT_INSTANCE);
            }

        public GroupMsgItemBuilder setSender(Session value) {
            copyOnWrite();
            Groupchat.GroupMsgItem.setSender(instance, value);
            return this;
        }

        public GroupMsgItemBuilder setGroup(UserInfo2 value) {
            copyOnWrite();
            Groupchat.GroupMsgItem.setGroup(instance, value);
            return this;
        }

        public GroupMsgItemBuilder setText(String value) {
            copyOnWrite();
            Groupchat.GroupMsgItem.setText(instance, value);
            return this;
        }

        public GroupMsgItemBuilder setContentType(Groupchat.GroupMsgItem.ContentType value) {
            copyOnWrite();
            Groupchat.GroupMsgItem.setContentType(instance, value);
            return this;
        }

        public GroupMsgItemBuilder setFileName(String value) {
            copyOnWrite();
            Groupchat.GroupMsgItem.setFileName(instance, value);
            return this;
        }

        public GroupMsgItemBuilder setTime(long value) {
            copyOnWrite();
            Groupchat.GroupMsgItem.setTime(instance, value);
            return this;
        }

        public GroupMsgItemBuilder setClientMsgID(String value) {
            return setFileUrl(value);
        }

        public GroupMsgItemBuilder setFileUrl(String value) {
            copyOnWrite();
            Groupchat.GroupMsgItem.setFileUrl(instance, value);
            return this;
        }

        public GroupMsgItemBuilder setMsgType(Groupchat.GroupMsgItem.MsgType value) {
            copyOnWrite();
            Groupchat.GroupMsgItem.setMsgType(instance, value);
            return this;
        }

        public GroupMsgItemBuilder setExtra(UserInfo2 value) {
            copyOnWrite();
            Groupchat.GroupMsgItem.setExtra(instance, value);
            return this;
        }

        public GroupMsgItemBuilder setToken(String value) {
            copyOnWrite();
            Groupchat.GroupMsgItem.setToken(instance, value);
            return this;
        }
        }

        /**
         * Message kind numbers. Only 0, 1 and 2 map to constants; 0 is the default and is never
         * written.
         */
        public static enum MsgType implements Internal.EnumLite {
            Unknown(0),
            All(1),
            Single(2),
            UNRECOGNIZED(-1);

            public static final int Unknown_VALUE = 0;
            public static final int All_VALUE = 1;
            public static final int Single_VALUE = 2;
            public static final Internal.EnumLiteMap<Groupchat.GroupMsgItem.MsgType> internalValueMap = new Internal.EnumLiteMap() {
                @Override
                public Groupchat.GroupMsgItem.MsgType findValueByNumber(int number) {
                    return Groupchat.GroupMsgItem.MsgType.forNumber(number);
                }
            };
            public final int value;

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static Groupchat.GroupMsgItem.MsgType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns null, not UNRECOGNIZED, for any unlisted number. A msgType read from the wire
             * can be such a number, so callers must allow for null.
             */
            public static Groupchat.GroupMsgItem.MsgType forNumber(int value) {
                switch(value) {
                    case 0:
                        return Unknown;
                    case 1:
                        return All;
                    case 2:
                        return Single;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Groupchat.GroupMsgItem.MsgType> internalGetValueMap() {
                return internalValueMap;
            }

            private MsgType(int value) {
                this.value = value;
            }
        }

        /**
         * Content kind, with the same rules as MsgType: 0 is the default and is never written, and
         * unlisted numbers map to null.
         */
        public static enum ContentType implements Internal.EnumLite {
            UNKNOWN(0),
            TEXT(1),
            IMAGE(2),
            UNRECOGNIZED(-1);

            public static final int UNKNOWN_VALUE = 0;
            public static final int TEXT_VALUE = 1;
            public static final int IMAGE_VALUE = 2;
            public static final Internal.EnumLiteMap<Groupchat.GroupMsgItem.ContentType> internalValueMap = new Internal.EnumLiteMap() {
                @Override
                public Groupchat.GroupMsgItem.ContentType findValueByNumber(int number) {
                    return Groupchat.GroupMsgItem.ContentType.forNumber(number);
                }
            };
            public final int value;

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static ContentType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Null for anything other than 0, 1 or 2; UNRECOGNIZED is never returned here.
             */
            public static ContentType forNumber(int value) {
                switch(value) {
                    case 0:
                        return UNKNOWN;
                    case 1:
                        return TEXT;
                    case 2:
                        return IMAGE;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ContentType> internalGetValueMap() {
                return internalValueMap;
            }

            private ContentType(int value) {
                this.value = value;
            }
        }
    }

    /**
     * Reply to a group message in protobuf lite form. Fields at their default (enum 0, zero timestamp,
     * empty string, null user) are left out of the encoding and read back as those defaults.
     */
    public static final class GroupMsgResp extends GeneratedMessageLite<Groupchat.GroupMsgResp, Groupchat.GroupMsgResp.GroupMsgRespBuilder> implements AckOrBuilder {
        public int getResultValue() {
            return result;
        }

        public static final Groupchat.GroupMsgResp DEFAULT_INSTANCE = new Groupchat.GroupMsgResp();
        public static volatile Parser<Groupchat.GroupMsgResp> PARSER;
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
                if (this.result != Groupchat.GroupMsgResp.Result.Unknown.getNumber()) {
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
            if (this.result != Groupchat.GroupMsgResp.Result.Unknown.getNumber()) {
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
                    Groupchat.GroupMsgResp other = (Groupchat.GroupMsgResp) arg1;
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
                    return new Groupchat.GroupMsgResp();
                case 5:
                    return new Groupchat.GroupMsgResp.GroupMsgRespBuilder();
                case 6:
                    break;
                case 7:
                    // Double-checked creation: later calls avoid the lock, and the inner check keeps
                    // two threads from each building a parser.
                    if (PARSER == null) {
                        synchronized(Groupchat.GroupMsgResp.class) {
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
            Groupchat.GroupMsgResp.DEFAULT_INSTANCE.makeImmutable();
        }

    public static Groupchat.GroupMsgResp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(Groupchat.GroupMsgResp.DEFAULT_INSTANCE, data);
    }

        public static final class GroupMsgRespBuilder extends GeneratedMessageLite.Builder<Groupchat.GroupMsgResp, GroupMsgRespBuilder> implements AckOrBuilder {
            public GroupMsgRespBuilder() {
                super(Groupchat.GroupMsgResp.DEFAULT_INSTANCE);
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
            public static final Internal.EnumLiteMap<Groupchat.GroupMsgResp.Result> internalValueMap = new Internal.EnumLiteMap() {
                @Override
                public Groupchat.GroupMsgResp.Result findValueByNumber(int number) {
                    return Groupchat.GroupMsgResp.Result.forNumber(number);
                }
            };
            public final int value;

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static Groupchat.GroupMsgResp.Result valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns null for every number not listed, including the gaps. UNRECOGNIZED is never
             * returned here.
             */
            public static Groupchat.GroupMsgResp.Result forNumber(int value) {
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

            public static Internal.EnumLiteMap<Groupchat.GroupMsgResp.Result> internalGetValueMap() {
                return internalValueMap;
            }

            private Result(int value) {
                this.value = value;
            }
        }
    }
}
