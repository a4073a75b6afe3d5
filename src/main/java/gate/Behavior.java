package gate;

import app.messages.text.MarkerOrBuilder;
import app.messages.text.SpareOrBuilder;
import app.messages.text.StubOrBuilder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import gen.ServiceOuterClass;
import java.io.IOException;

public final class Behavior {
    private Behavior() {
    }

    public static final class AuthAck extends
            GeneratedMessageLite<Behavior.AuthAck, Behavior.AuthAck.AuthAckBuilder> implements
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
            if (result != gate.Behavior.AuthAck.AuthResult.Unknown.getNumber()) {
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
            if (result != gate.Behavior.AuthAck.AuthResult.Unknown.getNumber()) {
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
                    return new gate.Behavior.AuthAck();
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
                    gate.Behavior.AuthAck other = (gate.Behavior.AuthAck) arg1;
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
                        synchronized (gate.Behavior.AuthAck.class) {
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


    public static Behavior.AuthAck parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(Behavior.AuthAck.DEFAULT_INSTANCE, data);
    }
        public static final class AuthAckBuilder extends
                GeneratedMessageLite.Builder<gate.Behavior.AuthAck, AuthAckBuilder> implements
                MarkerOrBuilder {
            private AuthAckBuilder() {
                super(DEFAULT_INSTANCE);
            }
        }

        public static final gate.Behavior.AuthAck DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new gate.Behavior.AuthAck();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static volatile Parser<gate.Behavior.AuthAck> PARSER;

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

    public static final class Exception extends
            GeneratedMessageLite<Behavior.Exception, gate.Behavior.Exception.ExceptionBuilder> implements
            StubOrBuilder {

        public int service;

        public int code;

        public String message = "";

        @Override
        public int getSerializedSize() {
            // The value -1 in memoizedSerializedSize means not yet computed. Otherwise the cached size
            // is returned without recounting.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // service is left out when it equals ServiceOuterClass.Service.Unknown's number. code is
            // left out at UnKnown (0), and message when it is empty. For example, code = 2 adds 2
            // bytes: tag 16, then the value.
            if (service != ServiceOuterClass.Service.Unknown.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, this.service);
            }
            if (code != gate.Behavior.Exception.Code.UnKnown.getNumber()) {
                size += CodedOutputStream.computeEnumSize(2, this.code);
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
            // The skip rules and field order must mirror getSerializedSize so that the cached size
            // matches the output.
            if (service != ServiceOuterClass.Service.Unknown.getNumber()) {
                output.writeEnum(1, this.service);
            }
            if (code != gate.Behavior.Exception.Code.UnKnown.getNumber()) {
                output.writeEnum(2, this.code);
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
                    return new gate.Behavior.Exception();
                }
                // Nothing is required, so the non-null default instance marks every message as
                // initialized.
                case IS_INITIALIZED: {
                    return defaultInstance;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new ExceptionBuilder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    gate.Behavior.Exception other = (gate.Behavior.Exception) arg1;
                    // Here a field counts as set when it is non-zero or non-empty.
                    service = visitor.visitInt(
                            service != 0, service,
                            other.service != 0, other.service);
                    code = visitor.visitInt(
                            code != 0, code,
                            other.code != 0, other.code);
                    message = visitor.visitString(
                            !message.isEmpty(), message,
                            !other.message.isEmpty(), other.message);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor =
                            GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tag 8 is service (field 1, varint), 16 is code (field 2, varint), and 26
                            // is message (field 3, length-delimited). Tag 0 ends the input. Other tags
                            // are skipped and not kept, and a false skipField stops the loop.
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
                                    // Both enum fields store the raw number, so values that Code or
                                    // Service have no constant for still survive a round trip.
                                    int enu = input.readEnum();

                                    service = enu;
                                    break;
                                }
                                case 16: {
                                    int enu = input.readEnum();

                                    code = enu;
                                    break;
                                }
                                case 26: {
                                    // Invalid UTF-8 raises an exception instead of producing a damaged
                                    // string.
                                    String s = input.readStringRequireUtf8();

                                    message = s;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly parsed message travels with the exception. An IOException is
                            // converted to InvalidProtocolBufferException first.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // MERGE_FROM_STREAM has no return of its own and falls through to this case after its
                // loop.
                case GET_DEFAULT_INSTANCE: {
                    return defaultInstance;
                }
                case GET_PARSER: {
                    // This is double-checked locking on the class. The volatile PARSER guarantees that
                    // a parser seen without the lock is fully constructed.
                    if (PARSER == null) {
                        synchronized (gate.Behavior.Exception.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                        defaultInstance);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

    public static Behavior.Exception parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(Behavior.Exception.defaultInstance, data);
    }

        public static final class ExceptionBuilder extends
                GeneratedMessageLite.Builder<gate.Behavior.Exception, ExceptionBuilder> implements
                StubOrBuilder {
            private ExceptionBuilder() {
                super(defaultInstance);
            }
        }

        public static final gate.Behavior.Exception defaultInstance;

        static {
            defaultInstance = new gate.Behavior.Exception();
            defaultInstance.makeImmutable();
        }

        public static volatile Parser<gate.Behavior.Exception> PARSER;

        public enum Code implements Internal.EnumLite {
            UnKnown(0),
            UnAuth(1),
            UnUsable(2),
            UNRECOGNIZED(-1);

            public static final int UnKnown_VALUE = 0;
            public static final int UnAuth_VALUE = 1;
            public static final int UnUsable_VALUE = 2;
            public static final Internal.EnumLiteMap<
                    Code> internalValueMap =
                    new Internal.EnumLiteMap<Code>() {
                        @Override
                        public Code findValueByNumber(int number) {
                            return Code.forNumber(number);
                        }
                    };
            public final int value;

            Code(int value) {
                this.value = value;
            }

            @Deprecated
            public static Code valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Numbers other than 0, 1 and 2 give null rather than UNRECOGNIZED.
             */
            public static Code forNumber(int value) {
                switch (value) {
                    case 0:
                        return UnKnown;
                    case 1:
                        return UnAuth;
                    case 2:
                        return UnUsable;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Code>
            internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final int getNumber() {
                return value;
            }
        }
    }

    public static final class Kickout extends
            GeneratedMessageLite<Behavior.Kickout, Behavior.Kickout.KickoutBuilder> implements
            SpareOrBuilder {

        public int reason;

        /**
         * The cached size is reused unless it is -1. reason is the only field, so a message with
         * reason 0 has size 0, and reason = 1 gives 2 bytes (tag 8, then value 1).
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (reason != Reason.UnKnown.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, this.reason);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Skipping UnKnown means a message with reason 0 writes no bytes and still parses back
            // equal.
            if (reason != Reason.UnKnown.getNumber()) {
                output.writeEnum(1, this.reason);
            }
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Behavior.Kickout();
                }
                // No field is required, so returning the non-null default instance reports the message
                // as initialized.
                case IS_INITIALIZED: {
                    return defaultInstance;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new KickoutBuilder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Behavior.Kickout other = (Behavior.Kickout) arg1;
                    // A non-zero reason counts as set for the visitor, and zero as unset.
                    reason = visitor.visitInt(
                            reason != 0, reason,
                            other.reason != 0, other.reason);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor =
                            GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tag 8 (field 1, varint) is the only one read. Tag 0 ends the input, and
                            // any other tag is skipped and discarded. A false skipField also ends the
                            // loop.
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
                                    // The raw number is stored as-is, so a reason the enum does not
                                    // know still survives a round trip.
                                    int enu = input.readEnum();

                                    reason = enu;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The unfinished message is attached to the thrown exception. An
                            // IOException is first turned into InvalidProtocolBufferException.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // MERGE_FROM_STREAM falls through into this case after its loop, so it too returns the
                // default instance.
                case GET_DEFAULT_INSTANCE: {
                    return defaultInstance;
                }
                case GET_PARSER: {
                    // This is double-checked locking. PARSER is volatile, so the first unlocked read
                    // cannot see a half-built parser.
                    if (PARSER == null) {
                        synchronized (Behavior.Kickout.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                        defaultInstance);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

    public static Behavior.Kickout parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(Behavior.Kickout.defaultInstance, data);
    }

        public static final class KickoutBuilder extends
                GeneratedMessageLite.Builder<Behavior.Kickout, KickoutBuilder> implements
                SpareOrBuilder {
            private KickoutBuilder() {
                super(defaultInstance);
            }
        }

        public static final Behavior.Kickout defaultInstance;

        static {
            defaultInstance = new Behavior.Kickout();
            defaultInstance.makeImmutable();
        }

        public static volatile Parser<Behavior.Kickout> PARSER;

        public enum Reason implements Internal.EnumLite {
            UnKnown(0),
            InvalidArgument(1),
            UNRECOGNIZED(-1);

            public static final int UnKnown_VALUE = 0;
            public static final int InvalidArgument_VALUE = 1;
            public static final Internal.EnumLiteMap<
                    Reason> internalValueMap =
                    new Internal.EnumLiteMap<Reason>() {
                        @Override
                        public Reason findValueByNumber(int number) {
                            return Reason.forNumber(number);
                        }
                    };
            public final int value;

            Reason(int value) {
                this.value = value;
            }

            @Deprecated
            public static Reason valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Only 0 and 1 map to constants. Every other number gives null, never UNRECOGNIZED.
             */
            public static Reason forNumber(int value) {
                switch (value) {
                    case 0:
                        return UnKnown;
                    case 1:
                        return InvalidArgument;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Reason>
            internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final int getNumber() {
                return value;
            }
        }
    }
}
