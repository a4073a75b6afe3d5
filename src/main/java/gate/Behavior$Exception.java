package gate;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import gen.ServiceOuterClass$Service;

import java.io.IOException;

import app.messages.text.StubOrBuilder;

public final class Behavior$Exception extends
        GeneratedMessageLite<Behavior$Exception, gate.Behavior$Exception.ExceptionBuilder> implements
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
        // service is left out when it equals ServiceOuterClass$Service.Unknown's number. code is
        // left out at UnKnown (0), and message when it is empty. For example, code = 2 adds 2
        // bytes: tag 16, then the value.
        if (service != ServiceOuterClass$Service.Unknown.getNumber()) {
            size += CodedOutputStream.computeEnumSize(1, this.service);
        }
        if (code != gate.Behavior$Exception.Code.UnKnown.getNumber()) {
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
        if (service != ServiceOuterClass$Service.Unknown.getNumber()) {
            output.writeEnum(1, this.service);
        }
        if (code != gate.Behavior$Exception.Code.UnKnown.getNumber()) {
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
                return new gate.Behavior$Exception();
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
                gate.Behavior$Exception other = (gate.Behavior$Exception) arg1;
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
                    synchronized (gate.Behavior$Exception.class) {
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

    public static final class ExceptionBuilder extends
            GeneratedMessageLite.Builder<gate.Behavior$Exception, ExceptionBuilder> implements
            StubOrBuilder {
        private ExceptionBuilder() {
            super(defaultInstance);
        }
    }

    public static final gate.Behavior$Exception defaultInstance;

    static {
        defaultInstance = new gate.Behavior$Exception();
        defaultInstance.makeImmutable();
    }

    public static volatile Parser<gate.Behavior$Exception> PARSER;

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
