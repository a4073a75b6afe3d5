package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Whiteboard rectangle: left, top, right and bottom (fields 1 to 4).
 */
public final class Extra extends GeneratedMessageLite<Extra, Extra.Builder> implements MessageLiteOrBuilder {
    public static final Extra DEFAULT_INSTANCE;
    public static volatile Parser<Extra> PARSER;
    public float left_;
    public float top_;
    public float right_;
    public float bottom_;

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (left_ != 0) {
            size += CodedOutputStream.computeFloatSize(1, left_);
        }
        if (top_ != 0) {
            size += CodedOutputStream.computeFloatSize(2, top_);
        }
        if (right_ != 0) {
            size += CodedOutputStream.computeFloatSize(3, right_);
        }
        if (bottom_ != 0) {
            size += CodedOutputStream.computeFloatSize(4, bottom_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (left_ != 0) {
            output.writeFloat(1, left_);
        }
        if (top_ != 0) {
            output.writeFloat(2, top_);
        }
        if (right_ != 0) {
            output.writeFloat(3, right_);
        }
        if (bottom_ != 0) {
            output.writeFloat(4, bottom_);
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Extra, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Extra();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Extra other = (Extra) arg1;
                left_ = visitor.visitFloat(left_ != 0, left_, other.left_ != 0, other.left_);
                top_ = visitor.visitFloat(top_ != 0, top_, other.top_ != 0, other.top_);
                right_ = visitor.visitFloat(right_ != 0, right_, other.right_ != 0, other.right_);
                bottom_ = visitor.visitFloat(bottom_ != 0, bottom_, other.bottom_ != 0, other.bottom_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 13:
                                left_ = input.readFloat();
                                break;
                            case 21:
                                top_ = input.readFloat();
                                break;
                            case 29:
                                right_ = input.readFloat();
                                break;
                            case 37:
                                bottom_ = input.readFloat();
                                break;
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                break;
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Extra.class) {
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
        DEFAULT_INSTANCE = new Extra();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
