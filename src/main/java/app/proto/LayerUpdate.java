/*
 * Carries a layer change as a protobuf-lite message: a raw layer enum number (field 1), a
 * PointMessage shape (field 3) and a WeightedItems note (field 4); an incoming field 2 is skipped
 * as unknown. dynamicMethod answers the protobuf runtime by creating instances and builders,
 * merging another LayerUpdate through a visitor, parsing a CodedInputStream and creating the
 * shared parser once. Static setters write straight into a given instance, and getSerializedSize
 * must skip exactly the fields writeTo skips.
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

public final class LayerUpdate extends GeneratedMessageLite<LayerUpdate, LayerUpdate.Builder>
        implements LayerUpdateOrBuilder {
    /**
     * Null means unset. getNote then returns WeightedItems.defaultInstance, but size and write test the
     * field itself, so an unset note is not written.
     */
    public WeightedItems note_;
    /**
     * Null means unset; getShape then substitutes PointMessage.DEFAULT_INSTANCE and nothing is
     * written for field 3.
     */
    public PointMessage shape_;
    /**
     * Holds the raw enum number, stored as read without checking it against Whiteboard.Layers.
     */
    public int layers_;
    public static final LayerUpdate DEFAULT_INSTANCE;
    /**
     * Built on the first GET_PARSER request under the class lock; volatile so other threads see it
     * fully built.
     */
    public static volatile Parser<LayerUpdate> PARSER;

    public LayerUpdate() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LayerUpdate, Builder>
            implements LayerUpdateOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    // Runs the operation the protobuf runtime asks for.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // Still false throughout VISIT, so the ternaries there are just nonzero tests; the read
        // loop sets it to stop.
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LayerUpdate();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                LayerUpdate other = (LayerUpdate) arg1;
                // A nonzero number counts as set on either side; the visitor returns the value to
                // keep.
                this.layers_ = visitor.visitInt(this.layers_ != 0 ? true : done, this.layers_, other.layers_ != 0 ? true : done, other.layers_);
                PointMessage pointMessage = this.shape_;
                this.shape_ = (PointMessage) visitor.visitMessage(pointMessage, other.shape_);
                // The note is combined from both references, either of which may be null.
                this.note_ = (WeightedItems) visitor.visitMessage(this.note_, other.note_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                while (!done) {
                    try {
                        // 0 means end of input. Tag 8 is field 1 as varint (1 * 8 + 0); tags 26
                        // and 34 are fields 3 and 4 length-delimited (3 * 8 + 2, 4 * 8 + 2).
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                this.layers_ = input.readEnum();
                            } else if (tag == 26) {
                                GeneratedMessageLite.Builder subBuilder;
                                // An existing shape becomes a builder the new one is merged into,
                                // so repeated field 3 entries merge rather than overwrite.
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
                                // Same merge for the note: a second field 4 adds to the note
                                // already held.
                                if (this.note_ != null) {
                                    subBuilder = (WeightedItems.WeightedItemsBuilder) this.note_.toBuilder();
                                }
                                this.note_ = (WeightedItems) input.readMessage(WeightedItems.defaultInstance.getParserForType(), extensionRegistryLite);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.note_);
                                    this.note_ = (WeightedItems) subBuilder.buildPartial();
                                }
                            } else if (!input.skipField(tag)) {
                                // False from skipField means an end-group tag, which ends this
                                // message; other unknown tags are skipped and reading continues.
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // I/O errors are rewrapped as InvalidProtocolBufferException with the same
                        // message, so they carry the partially parsed message as well.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (LayerUpdate.class) {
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

    public WeightedItems getNote() {
        return this.note_ == null ? WeightedItems.defaultInstance : this.note_;
    }

    /**
     * Delegates to the instance setter, so the same null check applies.
     */
    public static void setLayers(LayerUpdate thiz, Whiteboard.Layers value) {
        thiz.setLayers(value);
    }

    public final void setLayers(Whiteboard.Layers value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.layers_ = value.getNumber();
    }

    /**
     * Rejects null with NullPointerException before touching the field; otherwise the given
     * message is stored by reference.
     */
    public static void setShape(LayerUpdate thiz, PointMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        thiz.shape_ = value;
    }

    /**
     * Same contract as setShape, for field 4.
     */
    public static void setNote(LayerUpdate thiz, WeightedItems value) {
        if (value == null) {
            throw new NullPointerException();
        }
        thiz.note_ = value;
    }

    @Override
    public int getSerializedSize() {
        int i = 0;
        int size = this.memoizedSerializedSize;
        // -1 means not computed yet; afterwards the stored total is returned without recounting.
        if (size != -1) {
            return size;
        }
        // A layers_ equal to Whiteboard.Layers.NONE's number adds nothing, just as writeTo omits
        // it.
        if (this.layers_ != Whiteboard.Layers.NONE.getNumber()) {
            i = 0 + CodedOutputStream.computeEnumSize(1, this.layers_);
        }
        if (this.shape_ != null) {
            // Example: a shape whose own size is 10 adds 1 tag byte, 1 length byte and 10, so 12.
            i += CodedOutputStream.computeMessageSize(3, getShape());
        }
        if (this.note_ != null) {
            i += CodedOutputStream.computeMessageSize(4, getNote());
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields 1, 3 and 4 in that order, each only if set, matching getSerializedSize.
        if (this.layers_ != Whiteboard.Layers.NONE.getNumber()) {
            output.writeEnum(1, this.layers_);
        }
        if (this.shape_ != null) {
            output.writeMessage(3, getShape());
        }
        if (this.note_ != null) {
            output.writeMessage(4, getNote());
        }
    }

    static {
        DEFAULT_INSTANCE = new LayerUpdate();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
