package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

import liveroom.Whiteboard;

/**
 * Payload of an Ops_DocCommand operation: the command type (field 1), stored as its raw number.
 */
public final class DocCommandRequest extends GeneratedMessageLite<DocCommandRequest, DocCommandRequest.Builder> implements MessageLiteOrBuilder {
    public static final DocCommandRequest DEFAULT_INSTANCE;
    public int cmdType_;
    public static volatile Parser<DocCommandRequest> parser;

    public static final class Builder extends GeneratedMessageLite.Builder<DocCommandRequest, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public Whiteboard.DocCmdType getCmdType() {
        Whiteboard.DocCmdType result = Whiteboard.DocCmdType.forNumber(cmdType_);
        return result == null ? Whiteboard.DocCmdType.UNRECOGNIZED : result;
    }

    static {
        DEFAULT_INSTANCE = new DocCommandRequest();
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Not written when equal to NONE, the enum's default, so on the wire an unset command and
        // DocCmdUndefined look the same.
        if (cmdType_ != Whiteboard.DocCmdType.DocCmdUndefined.getNumber()) {
            size += CodedOutputStream.computeEnumSize(1, cmdType_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (cmdType_ != Whiteboard.DocCmdType.DocCmdUndefined.getNumber()) {
            output.writeEnum(1, cmdType_);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DocCommandRequest();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                DocCommandRequest other = (DocCommandRequest) arg1;
                // On a merge, a non-zero command in other replaces this one.
                cmdType_ = visitor.visitInt(cmdType_ != 0, cmdType_,
                        other.cmdType_ != 0, other.cmdType_);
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
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and dropped; an end-group tag stops
                                // the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 8 = field 1 × 8 + wire type 0 (varint).
                            case 8: {
                                int rawValue = input.readEnum();

                                // Numbers outside the enum are kept as read, so serializing again
                                // preserves them.
                                cmdType_ = rawValue;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped unchecked because dynamicMethod throws no checked exceptions;
                        // the partial message is attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // Also reached by fall-through when the stream merge ends.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The volatile field plus the class lock make the lazily built parser a single
                // shared instance.
                if (parser == null) {
                    synchronized (DocCommandRequest.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }
}
