package gate;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

import app.messages.text.SpareOrBuilder;

public final class Behavior$Kickout extends
        GeneratedMessageLite<Behavior$Kickout, Behavior$Kickout.KickoutBuilder> implements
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
                return new Behavior$Kickout();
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
                Behavior$Kickout other = (Behavior$Kickout) arg1;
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
                    synchronized (Behavior$Kickout.class) {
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

    public static final class KickoutBuilder extends
            GeneratedMessageLite.Builder<Behavior$Kickout, KickoutBuilder> implements
            SpareOrBuilder {
        private KickoutBuilder() {
            super(defaultInstance);
        }
    }

    public static final Behavior$Kickout defaultInstance;

    static {
        defaultInstance = new Behavior$Kickout();
        defaultInstance.makeImmutable();
    }

    public static volatile Parser<Behavior$Kickout> PARSER;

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
