package im;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

import app.messages.ConfigOrBuilder;
import messages.TextOrBuilder;

/**
 * Wire message with name (field 1, string) and role (field 2, enum). An empty name and an UNKNOWN
 * role are proto3 defaults and are not written.
 */
public final class Control$UserInfo extends GeneratedMessageLite<Control$UserInfo, Control$UserInfo.Builder> implements ConfigOrBuilder {
    public static final Control$UserInfo DEFAULT_INSTANCE;
    public static volatile Parser<Control$UserInfo> PARSER;
    public String name_ = "";
    /**
     * Raw enum number, kept as read even when Role.forNumber does not know it.
     */
    public int role_;

    public Control$UserInfo() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Control$UserInfo, Builder> implements ConfigOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder(TextOrBuilder ignored) {
            this();
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control$UserInfo();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder(null);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                Control$UserInfo other = (Control$UserInfo) arg1;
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
                    synchronized (Control$UserInfo.class) {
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
        Control$UserInfo defaultInstance = new Control$UserInfo();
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
