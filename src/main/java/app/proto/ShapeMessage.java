/*
 * Implements a protobuf-lite message with five fields: layer as an enum number (1), origin as a
 * nested PointMessage (2), width as a float (3), label as a string (4) and style as a nested
 * FloatPairMessage (5). dynamicMethod handles construction, merging and stream parsing for the
 * library. getSerializedSize and writeTo encode the same fields in field-number order and must
 * stay in step, since writeMessage prefixes a nested message with its getSerializedSize. Nested
 * fields use null for unset and are read through getters that substitute the nested default
 * instance.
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

public final class ShapeMessage extends GeneratedMessageLite<ShapeMessage, ShapeMessage.ShapeMessageBuilder>
        implements PositionOrBuilder {
    /**
     * Created once by GET_PARSER under the class lock; volatile so that readers see the finished
     * parser.
     */
    public static volatile Parser<ShapeMessage> PARSER;
    public static final ShapeMessage DEFAULT_INSTANCE = new ShapeMessage();
    /**
     * Holds the raw enum number read by readEnum, so numbers outside the known enum values are
     * kept as they are.
     */
    public int layer;
    /**
     * Null means unset. getOrigin substitutes PointMessage.DEFAULT_INSTANCE, but serialization tests
     * the field itself.
     */
    public PointMessage origin;
    /**
     * Null means unset, as with origin; getStyle substitutes FloatPairMessage.DEFAULT_INSTANCE.
     */
    public FloatPairMessage style;
    /**
     * 0.0F is treated as unset: it is neither merged over a value nor written.
     */
    public float width;
    /**
     * Initialized here rather than in a constructor; empty means unset.
     */
    public String label = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg1, java.lang.Object arg2) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ShapeMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new ShapeMessageBuilder();
            case VISIT:
                Visitor visitor = (Visitor) arg1;
                ShapeMessage other = (ShapeMessage) arg2;
                // A set value in other replaces this one and an unset value keeps ours, so width
                // 2.5 merged with 0.0 stays 2.5. visitMessage merges the two nested messages when
                // both are present and otherwise takes whichever one is non-null.
                this.layer = visitor.visitInt(this.layer != 0, this.layer, other.layer != 0, other.layer);
                this.origin = (PointMessage) visitor.visitMessage(this.origin, other.origin);
                this.width = visitor.visitFloat(this.width != 0.0F, this.width, other.width != 0.0F, other.width);
                this.label = visitor.visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
                this.style = (FloatPairMessage) visitor.visitMessage(this.style, other.style);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg1;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;

                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tags encode field number and wire type: 8 is field 1 varint, 18 is
                            // field 2 length-delimited, 29 is field 3 fixed32, and 34 and 42 are
                            // fields 4 and 5, both length-delimited.
                            if (tag == 8) {
                                this.layer = input.readEnum();
                            } else if (tag == 18) {
                                com.google.protobuf.GeneratedMessageLite.Builder subBuilder = null;
                                // When origin already holds a value, a repeated field 2 is merged
                                // into it rather than replacing it, as protobuf requires for
                                // singular message fields. The earlier value is copied to a
                                // builder, the new one is overlaid, and buildPartial keeps the
                                // result without an initialization check.
                                if (this.origin != null) {
                                    subBuilder = (Builder) this.origin.toBuilder();
                                }

                                this.origin = (PointMessage) input.readMessage(PointMessage.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.origin);
                                    this.origin = (PointMessage) subBuilder.buildPartial();
                                }
                            } else if (tag == 29) {
                                this.width = input.readFloat();
                            } else if (tag == 34) {
                                this.label = input.readStringRequireUtf8();
                            } else if (tag == 42) {
                                com.google.protobuf.GeneratedMessageLite.Builder subBuilder1 = null;
                                // Same merge-on-repeat handling as origin, applied to style.
                                if (this.style != null) {
                                    subBuilder1 = (FloatPairMessage.FloatPairMessageBuilder) this.style.toBuilder();
                                }

                                this.style = (FloatPairMessage) input.readMessage(FloatPairMessage.parser(), extensionRegistry);
                                if (subBuilder1 != null) {
                                    subBuilder1.mergeFrom(this.style);
                                    this.style = (FloatPairMessage) subBuilder1.buildPartial();
                                }
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException((new InvalidProtocolBufferException(e2.getMessage())).setUnfinishedMessage(this));
                    }
                }

                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ShapeMessage.class) {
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

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            // layer is left out when it equals the NONE enum number, so that value costs no bytes.
            if (this.layer != Whiteboard.Layers.NONE.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, this.layer);
            }

            if (this.origin != null) {
                size += CodedOutputStream.computeMessageSize(2, this.getOrigin());
            }

            // A set width costs 5 bytes: one tag byte plus four for the float.
            if (this.width != 0.0F) {
                size += CodedOutputStream.computeFloatSize(3, this.width);
            }

            if (!this.label.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, this.label);
            }

            if (this.style != null) {
                size += CodedOutputStream.computeMessageSize(5, this.getStyle());
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    /**
     * Writes fields in the same order and under the same conditions as getSerializedSize.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.layer != Whiteboard.Layers.NONE.getNumber()) {
            output.writeEnum(1, this.layer);
        }

        if (this.origin != null) {
            output.writeMessage(2, this.getOrigin());
        }

        if (this.width != 0.0F) {
            output.writeFloat(3, this.width);
        }

        if (!this.label.isEmpty()) {
            output.writeString(4, this.label);
        }

        if (this.style != null) {
            output.writeMessage(5, this.getStyle());
        }

    }

    /**
     * Never returns null, so an unset origin reads as the nested default; only the field itself
     * tells unset apart from an explicit default.
     */
    public PointMessage getOrigin() {
        return this.origin == null ? PointMessage.DEFAULT_INSTANCE : this.origin;
    }

    public FloatPairMessage getStyle() {
        return this.style == null ? FloatPairMessage.DEFAULT_INSTANCE : this.style;
    }

    public static final class ShapeMessageBuilder extends Builder<ShapeMessage, ShapeMessageBuilder> implements PositionOrBuilder {
        public ShapeMessageBuilder() {
            super(ShapeMessage.DEFAULT_INSTANCE);
        }

    }
}
