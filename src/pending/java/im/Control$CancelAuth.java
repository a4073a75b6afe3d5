package im;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

import app.messages.ReserveOrBuilder;
import messages.TextOrBuilder;

/**
 * Wire message with one proto3 enum field, type (field 1). Unknown (0) is the default and is never
 * written.
 */
public final class Control$CancelAuth extends GeneratedMessageLite<Control$CancelAuth, Control$CancelAuth.Builder> implements ReserveOrBuilder {
    public static final Control$CancelAuth DEFAULT_INSTANCE;
    public static volatile Parser<Control$CancelAuth> PARSER;
    /**
     * Raw enum number, kept as read even when Type.forNumber does not know it.
     */
    public int type_;

    public Control$CancelAuth() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Control$CancelAuth, Builder> implements ReserveOrBuilder {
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
                return new Control$CancelAuth();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder(null);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                Control$CancelAuth other = (Control$CancelAuth) arg1;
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
                    synchronized (Control$CancelAuth.class) {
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
        Control$CancelAuth defaultInstance = new Control$CancelAuth();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    // Sets the type on the given message.
    public static void applyType(Control$CancelAuth auth, Type type) {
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
