package im;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

import app.messages.ProbeOrBuilder;
import messages.TextOrBuilder;

/**
 * Wire message with three proto3 fields: result (field 1, enum), message (field 2, string) and
 * detail (field 3, string). Zero and empty values count as unset and are never written.
 */
public final class Control$AuthAck extends GeneratedMessageLite<Control$AuthAck, Control$AuthAck.Builder> implements
        ProbeOrBuilder {
    public static final Control$AuthAck DEFAULT_INSTANCE;
    public static volatile Parser<Control$AuthAck> PARSER;
    /**
     * Holds the raw enum number, so numbers that Result.forNumber does not know are kept as read.
     */
    public int result_;
    public String message_ = "";
    public String detail_ = "";

    public Control$AuthAck() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Control$AuthAck, Builder> implements
            ProbeOrBuilder {
        public Builder(TextOrBuilder ignored) {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control$AuthAck();
            // Any non-null reply counts as initialized; this message has no required fields to
            // check.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder(null);
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                Control$AuthAck other = (Control$AuthAck) arg1;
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
                    synchronized (Control$AuthAck.class) {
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
        Control$AuthAck defaultInstance = new Control$AuthAck();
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
