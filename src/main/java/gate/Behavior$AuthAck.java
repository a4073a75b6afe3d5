package gate;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

import app.messages.text.MarkerOrBuilder;

public final class Behavior$AuthAck extends
        GeneratedMessageLite<Behavior$AuthAck, Behavior$AuthAck.AuthAckBuilder> implements
        MarkerOrBuilder {

    public int result;

    public int count;

    public String message = "";

    /**
     * The size is cached in memoizedSerializedSize, where -1 means not yet computed. A field
     * holding its default (0 or empty) adds nothing, and writeTo must skip exactly the same fields
     * or the size will not match the bytes written.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (result != gate.Behavior$AuthAck.AuthResult.Unknown.getNumber()) {
            // For example, result = 1 costs 2 bytes (tag 8, then value 1), and message "hi" costs
            // 4 bytes (tag, length 2, two characters).
            size += CodedOutputStream.computeEnumSize(1, this.result);
        }
        if (count != 0) {
            size += CodedOutputStream.computeInt32Size(2, this.count);
        }
        if (!message.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.message);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in field-number order, each only when it differs from its default.
        if (result != gate.Behavior$AuthAck.AuthResult.Unknown.getNumber()) {
            output.writeEnum(1, this.result);
        }
        if (count != 0) {
            output.writeInt32(2, this.count);
        }
        if (!message.isEmpty()) {
            output.writeString(3, this.message);
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new gate.Behavior$AuthAck();
            }
            // No field is required, so the non-null default instance reports that every message is
            // initialized.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new AuthAckBuilder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                gate.Behavior$AuthAck other = (gate.Behavior$AuthAck) arg1;
                // A zero or empty value counts as unset for the visitor, which matches the rule
                // that defaults are never serialized.
                result = visitor.visitInt(
                        result != 0, result,
                        other.result != 0, other.result);
                count = visitor.visitInt(
                        count != 0, count,
                        other.count != 0, other.count);
                message = visitor.visitString(
                        !message.isEmpty(), message,
                        !other.message.isEmpty(), other.message);
                MergeFromVisitor mergeFromVisitor =
                        MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number shifted left by 3, plus the wire type. So 8 is
                        // field 1 varint, 16 is field 2 varint, and 26 is field 3
                        // length-delimited. Tag 0 means end of input. Unknown tags are skipped and
                        // dropped, and a false skipField also ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {
                                // The raw number is kept even when AuthResult has no constant for
                                // it.
                                int enu = input.readEnum();

                                result = enu;
                                break;
                            }
                            case 16: {

                                count = input.readInt32();
                                break;
                            }
                            case 26: {
                                // Invalid UTF-8 throws here instead of yielding a garbled string.
                                String s = input.readStringRequireUtf8();

                                message = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception. A plain
                        // IOException is first wrapped as InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // MERGE_FROM_STREAM falls through into this case once its loop ends, so parsing also
            // returns the default instance here.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // This is double-checked locking. Because PARSER is volatile, the unsynchronized
                // read sees either null or a fully built parser.
                if (PARSER == null) {
                    synchronized (gate.Behavior$AuthAck.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    public static final class AuthAckBuilder extends
            GeneratedMessageLite.Builder<gate.Behavior$AuthAck, AuthAckBuilder> implements
            MarkerOrBuilder {
        private AuthAckBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static final gate.Behavior$AuthAck DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new gate.Behavior$AuthAck();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static volatile Parser<gate.Behavior$AuthAck> PARSER;

    public enum AuthResult implements Internal.EnumLite {
        Unknown(0),
        Succ(1),
        Fail(2),
        UNRECOGNIZED(-1);

        public static final int Unknown_VALUE = 0;
        public static final int Succ_VALUE = 1;
        public static final int Fail_VALUE = 2;
        public static final Internal.EnumLiteMap<
                AuthResult> internalValueMap =
                new Internal.EnumLiteMap<AuthResult>() {
                    @Override
                    public AuthResult findValueByNumber(int number) {
                        return AuthResult.forNumber(number);
                    }
                };
        public final int value;

        AuthResult(int value) {
            this.value = value;
        }

        @Deprecated
        public static AuthResult valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Numbers other than 0, 1 and 2 give null, and result can hold such a number after
         * parsing.
         */
        public static AuthResult forNumber(int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return Succ;
                case 2:
                    return Fail;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<AuthResult>
        internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final int getNumber() {
            return value;
        }
    }
}
