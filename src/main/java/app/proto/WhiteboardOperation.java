/*
 * Protobuf-lite message describing one operation on a whiteboard page: room, user, page number,
 * board id, an operation type, a binary payload and two extra strings, as fields 1 to 6, 10 and
 * 11. Values are set through OperationBuilder, whose setters copy the instance on write and then
 * call static null-checking setters on this class. Each field is written only when it differs from
 * its default, and getSerializedSize and writeTo test the same conditions because the cached size
 * in memoizedSerializedSize has to match the bytes written. parseFrom and the MERGE_FROM_STREAM
 * branch of dynamicMethod rebuild a message from bytes, skipping tags they do not know.
 */
package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

import liveroom.Whiteboard;

public final class WhiteboardOperation extends GeneratedMessageLite<WhiteboardOperation, WhiteboardOperation.OperationBuilder> implements WhiteboardOperationOrBuilder {
    public static final WhiteboardOperation defaultInstance;
    public String roomName_ = "";
    public String userName_ = "";
    /**
     * Encoded as int32: zero is omitted, and a negative page number takes ten varint bytes.
     */
    public int pageNumber_;
    public String boardId_ = "";
    /**
     * Raw wire number of the operation type; getOpsType maps it back to a Whiteboard.OpsType.
     */
    public int opsType_;
    /**
     * Starts as the shared empty ByteString so sizing and writing can call isEmpty() directly.
     */
    public ByteString payload_ = ByteString.EMPTY;
    public String content_ = "";
    public String extra_ = "";
    /**
     * Created on the first GET_PARSER request; volatile so the double-checked lock publishes a
     * complete parser.
     */
    public static volatile Parser<WhiteboardOperation> parser;

    public static OperationBuilder getBuilder() {
        // toBuilder on the frozen default gives a fresh builder whose fields all start at their
        // defaults.
        return defaultInstance.toBuilder();
    }

    /**
     * Each setter calls copyOnWrite before touching instance, so a message already returned by
     * build() is left unchanged and later edits go to a private copy.
     */
    public static final class OperationBuilder extends
            GeneratedMessageLite.Builder<WhiteboardOperation, OperationBuilder> implements
            WhiteboardOperationOrBuilder {
        public OperationBuilder() {
            super(defaultInstance);
        }

        public WhiteboardOperation.OperationBuilder setRoomName(String value) {
            copyOnWrite();
            WhiteboardOperation.setRoomName(instance, value);
            return this;
        }

        public WhiteboardOperation.OperationBuilder setPageNumber(int value) {
            // No null check needed for a primitive; the field is assigned directly.
            copyOnWrite();
            ((WhiteboardOperation) instance).pageNumber_ = value;
            return this;
        }

        public WhiteboardOperation.OperationBuilder setUserName(String value) {
            copyOnWrite();
            WhiteboardOperation.setUserName(instance, value);
            return this;
        }

        public WhiteboardOperation.OperationBuilder setBoardId(String value) {
            copyOnWrite();
            WhiteboardOperation.setBoardId(instance, value);
            return this;
        }

        public WhiteboardOperation.OperationBuilder setPayload(
                ByteString value) {
            copyOnWrite();
            WhiteboardOperation.setPayload(instance, value);
            return this;
        }

        public WhiteboardOperation.OperationBuilder setContent(String value) {
            copyOnWrite();
            WhiteboardOperation.setContent(instance, value);
            return this;
        }

        public WhiteboardOperation.OperationBuilder setExtra(String value) {
            copyOnWrite();
            WhiteboardOperation.setExtra(instance, value);
            return this;
        }

        /**
         * Null is rejected by the instance setter that the static helper delegates to.
         */
        public WhiteboardOperation.OperationBuilder setOpsType(Whiteboard.OpsType value) {
            copyOnWrite();
            WhiteboardOperation.setOpsType(instance, value);
            return this;
        }
    }

    static {
        defaultInstance = new WhiteboardOperation();
        // Frozen at class load; builders and the parser start from this shared instance, so it
        // must not be mutated.
        defaultInstance.makeImmutable();
    }

    // Null-checked field setters used by the builder.
    public static void setRoomName(WhiteboardOperation operation, String value) {
        // Throwing before the assignment keeps null out of the field, where the isEmpty() calls in
        // sizing, writing and merging would otherwise fail.
        if (value == null) {
            throw new NullPointerException();
        }

        operation.roomName_ = value;
    }

    public static void setContent(WhiteboardOperation operation, String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        operation.content_ = value;
    }

    public static void setExtra(WhiteboardOperation operation, String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        operation.extra_ = value;
    }

    public static void setUserName(WhiteboardOperation operation, String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        operation.userName_ = value;
    }

    public static void setBoardId(WhiteboardOperation operation, String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        operation.boardId_ = value;
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // A value of -1 means not yet computed; after the first call the cached count is returned,
        // so fields must not change once sized.
        if (size != -1) return size;

        size = 0;
        if (!roomName_.isEmpty()) {
            // Example: a room name of two ASCII characters costs a tag byte, a length byte and 2
            // content bytes, 4 in all; fields 10 and 11 have tags 82 and 90, still one byte each.
            size += CodedOutputStream.computeStringSize(1, roomName_);
        }
        if (!userName_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, userName_);
        }
        if (pageNumber_ != 0) {
            size += CodedOutputStream.computeInt32Size(3, pageNumber_);
        }
        if (!boardId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, boardId_);
        }
        if (opsType_ != Whiteboard.OpsType.Ops_Undefined.getNumber()) {
            size += CodedOutputStream.computeEnumSize(5, opsType_);
        }
        if (!payload_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(6, payload_);
        }
        if (!content_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(10, content_);
        }
        if (!extra_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(11, extra_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Order and conditions must mirror getSerializedSize, since the precomputed length has to
        // equal the bytes produced.
        if (!roomName_.isEmpty()) {
            output.writeString(1, roomName_);
        }
        if (!userName_.isEmpty()) {
            output.writeString(2, userName_);
        }
        if (pageNumber_ != 0) {
            output.writeInt32(3, pageNumber_);
        }
        if (!boardId_.isEmpty()) {
            output.writeString(4, boardId_);
        }
        if (opsType_ != Whiteboard.OpsType.Ops_Undefined.getNumber()) {
            output.writeEnum(5, opsType_);
        }
        if (!payload_.isEmpty()) {
            output.writeBytes(6, payload_);
        }
        if (!content_.isEmpty()) {
            output.writeString(10, content_);
        }
        if (!extra_.isEmpty()) {
            output.writeString(11, extra_);
        }
    }

    public static void setPayload(WhiteboardOperation operation, ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }

        operation.payload_ = value;
    }

    /**
     * Parses a whole byte array; malformed input throws InvalidProtocolBufferException, and
     * unknown tags are skipped.
     */
    public static WhiteboardOperation parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(defaultInstance, data);
    }

    public static void setOpsType(WhiteboardOperation operation, Whiteboard.OpsType value) {
        // Delegates so the null check lives in one place, the instance setter.
        operation.setOpsType(value);
    }

    public Whiteboard.OpsType getOpsType() {
        Whiteboard.OpsType result = Whiteboard.OpsType.forNumber(opsType_);
        // forNumber yields null for a number the enum does not list; that case is reported as
        // UNRECOGNIZED rather than null.
        return result == null ? Whiteboard.OpsType.UNRECOGNIZED : result;
    }

    public final void setOpsType(Whiteboard.OpsType value) {
        if (value == null) {
            throw new NullPointerException();
        }

        // Stores the number, not the constant, matching how parsed values are kept.
        opsType_ = value.getNumber();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new WhiteboardOperation();
            }
            case IS_INITIALIZED: {
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new OperationBuilder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                WhiteboardOperation other = (WhiteboardOperation) arg1;
                // The visitor chooses each field's result; for strings empty means unset, for ints
                // zero.
                roomName_ = visitor.visitString(!roomName_.isEmpty(), roomName_,
                        !other.roomName_.isEmpty(), other.roomName_);
                userName_ = visitor.visitString(!userName_.isEmpty(), userName_,
                        !other.userName_.isEmpty(), other.userName_);
                pageNumber_ = visitor.visitInt(pageNumber_ != 0, pageNumber_,
                        other.pageNumber_ != 0, other.pageNumber_);
                boardId_ = visitor.visitString(!boardId_.isEmpty(), boardId_,
                        !other.boardId_.isEmpty(), other.boardId_);
                opsType_ = visitor.visitInt(opsType_ != 0, opsType_,
                        other.opsType_ != 0, other.opsType_);
                payload_ = visitor.visitByteString(payload_ != ByteString.EMPTY, payload_,
                        other.payload_ != ByteString.EMPTY, other.payload_);
                content_ = visitor.visitString(!content_.isEmpty(), content_,
                        !other.content_.isEmpty(), other.content_);
                extra_ = visitor.visitString(!extra_.isEmpty(), extra_,
                        !other.extra_.isEmpty(), other.extra_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // Tags are field << 3 | wire type: 10, 18, 34, 82 and 90 are strings for
                        // fields 1, 2, 4, 10 and 11; 24 and 40 are varints for fields 3 and 5; 50
                        // is bytes for field 6.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Any other tag, including fields 7 to 9, is skipped and its data
                                // discarded; false from skipField, on an end-group tag, ends the
                                // loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 10: {
                                // Bytes that are not valid UTF-8 in a string field fail with
                                // InvalidProtocolBufferException.
                                String s = input.readStringRequireUtf8();

                                roomName_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                userName_ = s;
                                break;
                            }
                            case 24: {

                                pageNumber_ = input.readInt32();
                                break;
                            }
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                boardId_ = s;
                                break;
                            }
                            case 40: {
                                int rawValue = input.readEnum();

                                // Stored unchecked, so an unlisted number survives; getOpsType
                                // reports it as UNRECOGNIZED.
                                opsType_ = rawValue;
                                break;
                            }
                            case 50: {

                                payload_ = input.readBytes();
                                break;
                            }
                            case 82: {
                                String s = input.readStringRequireUtf8();

                                content_ = s;
                                break;
                            }
                            case 90: {
                                String s = input.readStringRequireUtf8();

                                extra_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so errors are wrapped in
                        // RuntimeException with the partly filled message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // MERGE_FROM_STREAM has no return, so after its loop ends control falls through to
            // here.
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                if (parser == null) {
                    synchronized (WhiteboardOperation.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(
                                    defaultInstance);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }
}
