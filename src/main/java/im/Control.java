package im;

import app.messages.ConfigOrBuilder;
import app.messages.ProbeOrBuilder;
import app.messages.ReserveOrBuilder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.IOException;

public final class Control {
    private Control() {
    }

    /**
     * Wire message with three proto3 fields: result (field 1, enum), message (field 2, string) and
     * detail (field 3, string). Zero and empty values count as unset and are never written.
     */
    public static final class AuthAck extends GeneratedMessageLite<Control.AuthAck, Control.AuthAck.Builder> implements
            ProbeOrBuilder {
        public int getResultValue() {
            return result_;
        }

        public String getMessage() {
            return message_;
        }

        public static final Control.AuthAck DEFAULT_INSTANCE;
        public static volatile Parser<Control.AuthAck> PARSER;
        /**
         * Holds the raw enum number, so numbers that Result.forNumber does not know are kept as read.
         */
        public int result_;
        public String message_ = "";
        public String detail_ = "";

        public AuthAck() {
        }


    public static Control.AuthAck parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(Control.AuthAck.DEFAULT_INSTANCE, data);
    }
        public static final class Builder extends GeneratedMessageLite.Builder<Control.AuthAck, Builder> implements
                ProbeOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Control.AuthAck();
                // Any non-null reply counts as initialized; this message has no required fields to
                // check.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    Control.AuthAck other = (Control.AuthAck) arg1;
                    // Zero or empty is passed as not present, so a merge keeps this message's value
                    // when the other one holds only the default.
                    this.result_ = visitor.visitInt(this.result_ != 0, this.result_, other.result_ != 0, other.result_);
                    this.message_ = visitor.visitString(!this.message_.isEmpty(), this.message_, !other.message_.isEmpty(), other.message_);
                    this.detail_ = visitor.visitString(!this.detail_.isEmpty(), this.detail_, !other.detail_.isEmpty(), other.detail_);
                    if (visitor != MergeFromVisitor.INSTANCE) {
                        return this;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag is the field number shifted left three bits plus the wire type. 8
                            // is field 1 as a varint; 18 and 26 are fields 2 and 3, length-delimited.
                            // Tag 0 marks the end of input.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.result_ = input.readEnum();
                            } else if (tag == 18) {
                                this.message_ = input.readStringRequireUtf8();
                            } else if (tag == 26) {
                                this.detail_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message travels with the exception.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // The fields read above are stored in this instance, not in the returned object.
                    break;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked creation; PARSER is volatile, so other threads see a fully built
                    // parser.
                    if (PARSER == null) {
                        synchronized (Control.AuthAck.class) {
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
            Control.AuthAck defaultInstance = new Control.AuthAck();
            DEFAULT_INSTANCE = defaultInstance;
            // The shared default must stay unchanged, because builders and the parser start from it.
            defaultInstance.makeImmutable();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Succ is 0, the proto3 default, so a success result writes no bytes. Fail writes tag 8
            // and then 1, which is two bytes.
            if (this.result_ != Result.Succ.getNumber()) {
                output.writeEnum(1, this.result_);
            }
            if (!this.message_.isEmpty()) {
                output.writeString(2, this.message_);
            }
            if (!this.detail_.isEmpty()) {
                output.writeString(3, this.detail_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size is not computed yet. Once stored, the cached size is not updated if
            // fields change later.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // This must match writeTo field for field. For example, Fail with message "ok" gives 2 +
            // (1 tag + 1 length + 2) = 6 bytes.
            int size2 = this.result_ != Result.Succ.getNumber() ? 0 + CodedOutputStream.computeEnumSize(1, this.result_) : 0;
            if (!this.message_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(2, this.message_);
            }
            if (!this.detail_.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(3, this.detail_);
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public enum Result implements Internal.EnumLite {
            Succ(0),
            Fail(1),
            UNRECOGNIZED(-1);

            public static final int Fail_VALUE = 1;
            public static final int Succ_VALUE = 0;
            public static final Internal.EnumLiteMap<Result> internalValueMap = new Internal.EnumLiteMap() {
                @Override
                public Result findValueByNumber(int number) {
                    return Result.forNumber(number);
                }
            };
            public final int value;

            private Result(int value) {
                this.value = value;
            }

            @Deprecated
            public static Result valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Any number other than 0 or 1, including -1, gives null.
             */
            public static Result forNumber(int value) {
                if (value == 0) {
                    return Succ;
                }
                if (value != 1) {
                    return null;
                }
                return Fail;
            }

            public static Internal.EnumLiteMap<Result> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }
        }

    }

    /**
     * Wire message with one proto3 enum field, type (field 1). Unknown (0) is the default and is never
     * written.
     */
    public static final class CancelAuth extends GeneratedMessageLite<Control.CancelAuth, Control.CancelAuth.Builder> implements ReserveOrBuilder {
        public static final Control.CancelAuth DEFAULT_INSTANCE;
        public static volatile Parser<Control.CancelAuth> PARSER;
        /**
         * Raw enum number, kept as read even when Type.forNumber does not know it.
         */
        public int type_;

        public CancelAuth() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Control.CancelAuth, Builder> implements ReserveOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Control.CancelAuth();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    Control.CancelAuth other = (Control.CancelAuth) arg1;
                    // Zero counts as unset, so a merge keeps this value unless the other message holds
                    // a nonzero type.
                    this.type_ = visitor.visitInt(this.type_ != 0, this.type_, other.type_ != 0, other.type_);
                    if (visitor != MergeFromVisitor.INSTANCE) {
                        return this;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tag 8 is field 1 with the varint wire type. Tag 0 ends input, and an
                            // end-group tag makes skipField return false.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.type_ = input.readEnum();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly parsed message travels with the exception.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked creation guarded by the volatile PARSER.
                    if (PARSER == null) {
                        synchronized (Control.CancelAuth.class) {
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
            Control.CancelAuth defaultInstance = new Control.CancelAuth();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }

        // Sets the type on the given message.
        public static void applyType(Control.CancelAuth auth, Type type) {
            auth.setType(type);
        }

        /**
         * Rejects null with NullPointerException. UNRECOGNIZED is accepted and stores its number, -1.
         */
        public final void setType(Type value) {
            if (value != null) {
                this.type_ = value.getNumber();
                return;
            }
            throw new NullPointerException();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // TypeLogout writes tag 8 and then 1, which is two bytes in all.
            if (this.type_ != Type.Unknown.getNumber()) {
                output.writeEnum(1, this.type_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 marks the size as not computed yet. After that the cached value is returned even if
            // type_ changes.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.type_ != Type.Unknown.getNumber()) {
                size2 = 0 + CodedOutputStream.computeEnumSize(1, this.type_);
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public enum Type implements Internal.EnumLite {
            Unknown(0),
            TypeLogout(1),
            UNRECOGNIZED(-1);

            public static final int TypeLogout_VALUE = 1;
            public static final int Unknown_VALUE = 0;
            public static final Internal.EnumLiteMap<Type> internalValueMap = new Internal.EnumLiteMap() {
                @Override
                public Type findValueByNumber(int number) {
                    return Type.forNumber(number);
                }
            };
            public final int value;

            @Deprecated
            public static Type valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Any number other than 0 or 1 gives null.
             */
            public static Type forNumber(int value) {
                if (value == 0) {
                    return Unknown;
                }
                if (value != 1) {
                    return null;
                }
                return TypeLogout;
            }

            public static Internal.EnumLiteMap<Type> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            private Type(int value) {
                this.value = value;
            }
        }

    }

    public static final class Kickout {
        private Kickout() {
        }

        /**
         * Kickout reason numbers are sparse: only 0 and 10 are defined.
         */
        public static enum Reason implements Internal.EnumLite {
            Unknown(0),
            ReLogin(10),
            UNRECOGNIZED(-1);
            public static final Internal.EnumLiteMap<Control.Kickout.Reason> internalValueMap = new Internal.EnumLiteMap() {
                @Override
                public Control.Kickout.Reason findValueByNumber(int number) {
                    return Control.Kickout.Reason.forNumber(number);
                }
            };
            public static final int ReLogin_VALUE = 10;
            public static final int Unknown_VALUE = 0;
            public final int value;

            @Deprecated
            public static Control.Kickout.Reason valueOf(int i) {
                return forNumber(i);
            }

            /**
             * Numbers 1 through 9, and any other number besides 0 and 10, give null.
             */
            public static Control.Kickout.Reason forNumber(int i) {
                if (i == 0) {
                    return Unknown;
                }
                if (i != 10) {
                    return null;
                }
                return ReLogin;
            }

            public static Internal.EnumLiteMap<Control.Kickout.Reason> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            private Reason(int i) {
                this.value = i;
            }
        }
    }

    /**
     * Device platform numbers run from 0 to 5. UNRECOGNIZED carries -1, which forNumber never returns.
     */
    public static enum OS implements Internal.EnumLite {
        UNKNOWN(0),
        WINDOWS(1),
        ANDROID_PHONE(2),
        ANDROID_PAD(3),
        IOS_PHONE(4),
        IOS_PAD(5),
        UNRECOGNIZED(-1);

        public static final int ANDROID_PAD_VALUE = 3;
        public static final int ANDROID_PHONE_VALUE = 2;
        public static final Internal.EnumLiteMap<Control.OS> internalValueMap = new Internal.EnumLiteMap() {
            @Override
            public Control.OS findValueByNumber(int number) {
                return Control.OS.forNumber(number);
            }
        };
        public static final int IOS_PAD_VALUE = 5;
        public static final int IOS_PHONE_VALUE = 4;
        public static final int UNKNOWN_VALUE = 0;
        public static final int WINDOWS_VALUE = 1;
        public final int value;

        @Deprecated
        public static Control.OS valueOf(int i) {
            return forNumber(i);
        }

        /**
         * Maps 0 to 5 onto the constants in order. Any other number, including -1, gives null, so
         * callers must handle null.
         */
        public static Control.OS forNumber(int i) {
            if (i == 0) {
                return UNKNOWN;
            }
            if (i == 1) {
                return WINDOWS;
            }
            if (i == 2) {
                return ANDROID_PHONE;
            }
            if (i == 3) {
                return ANDROID_PAD;
            }
            if (i == 4) {
                return IOS_PHONE;
            }
            if (i != 5) {
                return null;
            }
            return IOS_PAD;
        }

        public static Internal.EnumLiteMap<Control.OS> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        private OS(int i) {
            this.value = i;
        }
    }

    /**
     * Wire message with name (field 1, string) and role (field 2, enum). An empty name and an UNKNOWN
     * role are proto3 defaults and are not written.
     */
    public static final class UserInfo extends GeneratedMessageLite<Control.UserInfo, Control.UserInfo.Builder> implements ConfigOrBuilder {
        public static final Control.UserInfo DEFAULT_INSTANCE;
        public static volatile Parser<Control.UserInfo> PARSER;
        public String name_ = "";
        /**
         * Raw enum number, kept as read even when Role.forNumber does not know it.
         */
        public int role_;

        public UserInfo() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Control.UserInfo, Builder> implements ConfigOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Control.UserInfo();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    Control.UserInfo other = (Control.UserInfo) arg1;
                    // An empty name and a zero role count as unset, so a merge keeps this message's
                    // value when the other holds only the default.
                    this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                    this.role_ = visitor.visitInt(this.role_ != 0, this.role_, other.role_ != 0, other.role_);
                    if (visitor != MergeFromVisitor.INSTANCE) {
                        return this;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Field 1 is a string here, so its tag is 10 (length-delimited). Field 2
                            // is a varint, with tag 16.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Malformed UTF-8 fails with InvalidProtocolBufferException.
                                this.name_ = input.readStringRequireUtf8();
                            } else if (tag == 16) {
                                this.role_ = input.readEnum();
                            } else if (!input.skipField(tag)) {
                                // Unknown fields are dropped, and an end-group tag also stops the
                                // loop.
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message travels with the exception.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked creation; the volatile PARSER is published once.
                    if (PARSER == null) {
                        synchronized (Control.UserInfo.class) {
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
            Control.UserInfo defaultInstance = new Control.UserInfo();
            DEFAULT_INSTANCE = defaultInstance;
            // Frozen shared default that builders and the parser start from.
            defaultInstance.makeImmutable();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.name_.isEmpty()) {
                output.writeString(1, this.name_);
            }
            if (this.role_ != Role.UNKNOWN.getNumber()) {
                output.writeEnum(2, this.role_);
            }
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size is not computed yet. The cached size is not refreshed if fields change
            // later.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            // For example, name "Ann" takes 1 tag + 1 length + 3 bytes = 5. Role Student adds tag 16
            // and 2, two more bytes, for 7 in total.
            if (!this.name_.isEmpty()) {
                size2 = 0 + CodedOutputStream.computeStringSize(1, this.name_);
            }
            if (this.role_ != Role.UNKNOWN.getNumber()) {
                size2 += CodedOutputStream.computeEnumSize(2, this.role_);
            }
            this.memoizedSerializedSize = size2;
            return size2;
        }

        public enum Role implements Internal.EnumLite {
            UNKNOWN(0),
            Teacher(1),
            Student(2),
            Parent(3),
            UNRECOGNIZED(-1);

            public static final int Parent_VALUE = 3;
            public static final int Student_VALUE = 2;
            public static final int Teacher_VALUE = 1;
            public static final Internal.EnumLiteMap<Role> internalValueMap = new Internal.EnumLiteMap() {
                @Override
                public Role findValueByNumber(int number) {
                    return Role.forNumber(number);
                }
            };
            public static final int UNKNOWN_VALUE = 0;
            public final int value;

            @Deprecated
            public static Role valueOf(int i) {
                return forNumber(i);
            }

            /**
             * Any number outside 0 to 3 gives null.
             */
            public static Role forNumber(int i) {
                if (i == 0) {
                    return UNKNOWN;
                }
                if (i == 1) {
                    return Teacher;
                }
                if (i == 2) {
                    return Student;
                }
                if (i != 3) {
                    return null;
                }
                return Parent;
            }

            public static Internal.EnumLiteMap<Role> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            private Role(int i) {
                this.value = i;
            }
        }

    }
}
