/*
 * Represents one layer as a protobuf-lite message: a raw layer enum number (field 1), a float
 * scale (field 2), and optional PointMessage shape (field 3) and Extra (field 4) sub-messages. The
 * runtime drives it through dynamicMethod, which builds instances and builders, merges another
 * Layer through a visitor, parses a CodedInputStream and lazily creates one shared parser.
 * getSerializedSize and writeTo test the same presence conditions and must change together.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

import liveroom.Whiteboard;

public final class Layer extends GeneratedMessageLite<Layer, Layer.Builder>
        implements LayerOrBuilder {
    /**
     * Null means unset; getShape then substitutes PointMessage.DEFAULT_INSTANCE, but size and
     * write test this field itself, so an unset shape is not written.
     */
    public PointMessage shape_;
    /**
     * Holds the raw enum number, stored as read without checking it against Whiteboard.Layers.
     */
    public int layers_;
    /**
     * Zero means unset and is not written.
     */
    public float scale_;
    public Extra extra_;
    public static final Layer DEFAULT_INSTANCE;
    /**
     * Built on the first GET_PARSER request; volatile so the double-checked lock in dynamicMethod
     * hands other threads a fully built parser.
     */
    public static volatile Parser<Layer> PARSER;

    public Layer() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Layer, Builder>
            implements LayerOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    // Runs the operation the protobuf runtime asks for.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Nothing in VISIT sets this, so each ternary there reduces to a plain nonzero test;
        // MERGE_FROM_STREAM sets it to leave its read loop.
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Layer();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                Layer other = (Layer) arg1;
                // Each side counts as set when its value is nonzero; the visitor chooses the
                // result from the two values and flags.
                this.layers_ = visitor.visitInt(this.layers_ != 0 ? true : done, this.layers_, other.layers_ != 0 ? true : done, other.layers_);
                this.scale_ = visitor.visitFloat(this.scale_ != 0.0f ? true : done, this.scale_, other.scale_ != 0.0f ? true : done, other.scale_);
                this.shape_ = (PointMessage) visitor.visitMessage(this.shape_, other.shape_);
                this.extra_ = (Extra) visitor.visitMessage(this.extra_, other.extra_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        // readTag returns 0 at end of input, which ends the loop. A tag is the
                        // field number times 8 plus the wire type: 8 is field 1 as varint, 21 is
                        // field 2 as fixed32 (16 + 5), and 26 and 34 are fields 3 and 4
                        // length-delimited (24 + 2, 32 + 2).
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.layers_ = input.readEnum();
                            } else if (tag == 21) {
                                this.scale_ = input.readFloat();
                            } else if (tag == 26) {
                                GeneratedMessageLite.Builder subBuilder;
                                // When a shape is already present, the newly read one is merged
                                // onto a builder of it, so a field 3 that repeats in the input
                                // adds to the earlier value instead of replacing it.
                                if (this.shape_ != null) {
                                    subBuilder = (PointMessage.Builder) this.shape_.toBuilder();
                                } else {
                                    subBuilder = null;
                                }
                                this.shape_ = (PointMessage) input.readMessage(PointMessage.parser(), extensionRegistryLite);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.shape_);
                                    this.shape_ = (PointMessage) subBuilder.buildPartial();
                                }
                            } else if (tag == 34) {
                                GeneratedMessageLite.Builder subBuilder = null;
                                if (this.extra_ != null) {
                                    subBuilder = (Extra.Builder) this.extra_.toBuilder();
                                }
                                this.extra_ = (Extra) input.readMessage(Extra.DEFAULT_INSTANCE.getParserForType(), extensionRegistryLite);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.extra_);
                                    this.extra_ = (Extra) subBuilder.buildPartial();
                                }
                            } else if (!input.skipField(tag)) {
                                // skipField returns false on an end-group tag, which ends this
                                // message; any other unknown field is skipped and parsing goes on.
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Plain I/O errors become InvalidProtocolBufferException with the same
                        // text, so this path also carries the partial message.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Leaves the switch, so the method returns DEFAULT_INSTANCE; the parsed values
                // stay in this instance.
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Layer.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public PointMessage getShape() {
        return this.shape_ == null ? PointMessage.DEFAULT_INSTANCE : this.shape_;
    }

    public Extra getExtra() {
        return this.extra_ == null ? Extra.DEFAULT_INSTANCE : this.extra_;
    }

    public final void setLayers(Whiteboard.Layers value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.layers_ = value.getNumber();
    }

    public static void setShape(Layer thiz, PointMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        thiz.shape_ = value;
    }

    @Override
    public int getSerializedSize() {
        int i = 0;
        // -1 marks the size as not yet computed; once computed, the stored total is returned on
        // every later call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // A layers_ equal to the number of Whiteboard.Layers.NONE is left out. Example: with only
        // scale_ set to 1.5f, the total is one tag byte plus four float bytes, 5.
        if (this.layers_ != Whiteboard.Layers.NONE.getNumber()) {
            i = 0 + CodedOutputStream.computeEnumSize(1, this.layers_);
        }
        // Because 0.0f == -0.0f in Java, a negative zero scale is also left out, while NaN is
        // counted and written.
        if (this.scale_ != 0.0f) {
            i += CodedOutputStream.computeFloatSize(2, this.scale_);
        }
        if (this.shape_ != null) {
            i += CodedOutputStream.computeMessageSize(3, getShape());
        }
        if (this.extra_ != null) {
            i += CodedOutputStream.computeMessageSize(4, getExtra());
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.layers_ != Whiteboard.Layers.NONE.getNumber()) {
            output.writeEnum(1, this.layers_);
        }
        if (this.scale_ != 0.0f) {
            output.writeFloat(2, this.scale_);
        }
        if (this.shape_ != null) {
            output.writeMessage(3, getShape());
        }
        if (this.extra_ != null) {
            output.writeMessage(4, getExtra());
        }
    }

    static {
        DEFAULT_INSTANCE = new Layer();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
