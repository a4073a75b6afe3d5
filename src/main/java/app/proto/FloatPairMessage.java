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
 * Whiteboard point: x (field 1) and y (field 2).
 */
public final class FloatPairMessage extends GeneratedMessageLite<FloatPairMessage, FloatPairMessage.FloatPairMessageBuilder> implements MessageLiteOrBuilder {
    public static final FloatPairMessage DEFAULT_INSTANCE;
    public static volatile Parser<FloatPairMessage> PARSER;
    public float x_;
    public float y_;

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (x_ != 0) {
            size += CodedOutputStream.computeFloatSize(1, x_);
        }
        if (y_ != 0) {
            size += CodedOutputStream.computeFloatSize(2, y_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (x_ != 0) {
            output.writeFloat(1, x_);
        }
        if (y_ != 0) {
            output.writeFloat(2, y_);
        }
    }

    public static final class FloatPairMessageBuilder extends GeneratedMessageLite.Builder<FloatPairMessage, FloatPairMessageBuilder> implements MessageLiteOrBuilder {
        public FloatPairMessageBuilder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static Parser<FloatPairMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FloatPairMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new FloatPairMessageBuilder();
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                FloatPairMessage other = (FloatPairMessage) arg1;
                x_ = visitor.visitFloat(x_ != 0, x_, other.x_ != 0, other.x_);
                y_ = visitor.visitFloat(y_ != 0, y_, other.y_ != 0, other.y_);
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
                                x_ = input.readFloat();
                                break;
                            case 21:
                                y_ = input.readFloat();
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
                    synchronized (FloatPairMessage.class) {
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
        DEFAULT_INSTANCE = new FloatPairMessage();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
