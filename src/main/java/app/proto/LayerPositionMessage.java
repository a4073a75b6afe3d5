/*
 * Holds a layer number, optional position and size sub-messages and two floats, and converts them
 * to and from the protobuf wire format. dynamicMethod is the one entry point the protobuf-lite
 * runtime calls to merge, to parse from a stream, and to hand out new instances, builders and the
 * shared parser. getSerializedSize and writeTo skip the same default-valued fields in the same
 * order, so the cached size matches the bytes written. A field left at its default is not written,
 * so after a round trip it reads back as the default.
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

public final class LayerPositionMessage extends
        GeneratedMessageLite<LayerPositionMessage, LayerPositionMessage.Builder> implements
        LayerPositionOrBuilder {
    /**
     * Frozen in the static block; Builder starts from it, and the first and seventh cases of
     * dynamicMethod return it.
     */
    public static final LayerPositionMessage DEFAULT_INSTANCE;
    /**
     * Built lazily under the class lock in the last case of dynamicMethod; volatile so a thread
     * that skips the lock sees a fully built parser.
     */
    public static volatile Parser<LayerPositionMessage> PARSER;
    public int layer_;
    /**
     * Null means absent, and presence rather than content decides whether field 2 is written: an
     * empty PointMessage that was set still costs two bytes, a tag plus a zero length.
     */
    public PointMessage position_;
    public FloatPairMessage size_;
    public float width_;
    public float height_;

    public PointMessage getPosition() {
        // Falls back to the shared empty PointMessage, so callers can read an unset position
        // without a null check.
        return this.position_ == null ? PointMessage.DEFAULT_INSTANCE : this.position_;
    }

    /**
     * Static and taking the target message so builder code can apply it to its own instance; null
     * throws rather than clearing the field.
     */
    public static void setPosition(LayerPositionMessage message, PointMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.position_ = value;
    }

    public FloatPairMessage getSize() {
        return this.size_ == null ? FloatPairMessage.DEFAULT_INSTANCE : this.size_;
    }

    public static void setSize(LayerPositionMessage message, FloatPairMessage value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.size_ = value;
    }

    public final void setLayer(Whiteboard.Layers value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.layer_ = value.getNumber();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // cases follow the ordinal order of MethodToInvoke
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                Visitor visitor = (Visitor) arg0;
                LayerPositionMessage message = (LayerPositionMessage) arg1;
                // Each scalar goes with a "set" flag computed as non-zero, so a merging visitor
                // takes the other message's value only when that value is non-zero.
                this.layer_ = visitor.visitInt(this.layer_ != 0, this.layer_, message.layer_ != 0, message.layer_);
                this.position_ = (PointMessage) visitor.visitMessage(this.position_, message.position_);
                this.size_ = (FloatPairMessage) visitor.visitMessage(this.size_, message.size_);
                this.width_ = visitor.visitFloat(this.width_ != 0.0f, this.width_, message.width_ != 0.0f, message.width_);
                this.height_ = visitor.visitFloat(this.height_ != 0.0f, this.height_, message.height_ != 0.0f, message.height_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is field number times 8 plus wire type: 8 is field 1 as a varint,
                        // 18 and 26 are fields 2 and 3 length-delimited, 37 and 45 are fields 4
                        // and 5 as fixed 32-bit; 0 means the input ended.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                // The raw number is stored, so values not defined in
                                // Whiteboard.Layers survive parsing and are written back.
                                this.layer_ = input.readEnum();
                            } else if (tag == 18) {
                                // When position is already set, by an earlier occurrence or an
                                // earlier merge, the new message is merged into a copy of the old
                                // one, so fields present only in the earlier occurrence survive.
                                GeneratedMessageLite.Builder subBuilder = this.position_ != null ? (PointMessage.Builder) this.position_.toBuilder() : null;
                                this.position_ = (PointMessage) input.readMessage(PointMessage.parser(), extensions);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.position_);
                                    this.position_ = (PointMessage) subBuilder.buildPartial();
                                }
                            } else if (tag == 26) {
                                GeneratedMessageLite.Builder subBuilder2 = this.size_ != null ? (FloatPairMessage.FloatPairMessageBuilder) this.size_.toBuilder() : null;
                                this.size_ = (FloatPairMessage) input.readMessage(FloatPairMessage.parser(), extensions);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(this.size_);
                                    this.size_ = (FloatPairMessage) subBuilder2.buildPartial();
                                }
                            } else if (tag == 37) {
                                this.width_ = input.readFloat();
                            } else if (tag == 45) {
                                this.height_ = input.readFloat();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message rides inside the exception so a caller can see
                        // what was read; wrapping in RuntimeException lets it leave dynamicMethod,
                        // which declares no checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Parsing fills this instance in place; the value returned after the switch is not
                // the parse result.
                break;
            case 3:
                return null;
            case 4:
                return new LayerPositionMessage();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // The second null test inside the lock stops two threads from each building a
                // parser.
                if (PARSER == null) {
                    synchronized (LayerPositionMessage.class) {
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

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; after the first call the cached value is returned, so fields
        // must not change afterwards.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // Example: with only width set to 1.5f the size is 5, one tag byte plus four float bytes;
        // also setting height to 2f gives 10.
        if (this.layer_ != Whiteboard.Layers.NONE.getNumber()) {
            size2 = 0 + CodedOutputStream.computeEnumSize(1, this.layer_);
        }
        if (this.position_ != null) {
            size2 += CodedOutputStream.computeMessageSize(2, getPosition());
        }
        if (this.size_ != null) {
            size2 += CodedOutputStream.computeMessageSize(3, getSize());
        }
        // -0.0f compares equal to 0.0f and is not written, while NaN is unequal to zero and is.
        if (this.width_ != 0.0f) {
            size2 += CodedOutputStream.computeFloatSize(4, this.width_);
        }
        if (this.height_ != 0.0f) {
            size2 += CodedOutputStream.computeFloatSize(5, this.height_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.layer_ != Whiteboard.Layers.NONE.getNumber()) {
            output.writeEnum(1, this.layer_);
        }
        if (this.position_ != null) {
            output.writeMessage(2, getPosition());
        }
        if (this.size_ != null) {
            output.writeMessage(3, getSize());
        }
        if (this.width_ != 0.0f) {
            output.writeFloat(4, this.width_);
        }
        if (this.height_ != 0.0f) {
            output.writeFloat(5, this.height_);
        }
    }

    static {
        // Must run before any Builder exists, since Builder's constructor reads this field;
        // makeImmutable stops merges and parses from changing the shared instance.
        DEFAULT_INSTANCE = new LayerPositionMessage();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<LayerPositionMessage, Builder> implements LayerPositionOrBuilder {
        public Builder() {
            super(LayerPositionMessage.DEFAULT_INSTANCE);
        }
    }
}
