/*
 * Protobuf-lite message carrying a single enum field, kept in layer_ as its raw wire number.
 * getSerializedSize and writeTo emit it as field 1 only when it differs from the number of
 * Whiteboard.Layers.NONE, and the byte count is cached in memoizedSerializedSize. Parsing,
 * merging, builder creation and parser lookup are answered by dynamicMethod, which the
 * GeneratedMessageLite base class calls with a MethodToInvoke selector. The frozen static
 * defaultInstance seeds each LayerInfoBuilder and the lazily created shared parser.
 */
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

public final class LayerInfo extends GeneratedMessageLite<LayerInfo, LayerInfo.LayerInfoBuilder> implements MessageLiteOrBuilder {
    public static final LayerInfo defaultInstance;
    /**
     * Raw number rather than an enum constant, so a value the enum does not list is still stored
     * and written back unchanged.
     */
    public int layer_;
    /**
     * Built on the first GET_PARSER request; volatile so the double-checked lock below hands other
     * threads a fully constructed parser.
     */
    public static volatile Parser<LayerInfo> parser;

    public static final class LayerInfoBuilder extends GeneratedMessageLite.Builder<LayerInfo, LayerInfoBuilder> implements MessageLiteOrBuilder {
        public LayerInfoBuilder() {
            super(defaultInstance);
        }
    }

    static {
        defaultInstance = new LayerInfo();
        defaultInstance.makeImmutable();
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // A value of -1 means not yet computed; once cached, the count is reused, so layer_ must
        // not change after the first call.
        if (size != -1) return size;

        size = 0;
        if (layer_ != Whiteboard.Layers.NONE.getNumber()) {
            // Example: layer_ 3 costs one tag byte plus one varint byte, 2 in all; a negative
            // value is sign-extended to ten varint bytes, 11 in all.
            size += CodedOutputStream.computeEnumSize(1, layer_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (layer_ != Whiteboard.Layers.NONE.getNumber()) {
            output.writeEnum(1, layer_);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LayerInfo();
            }
            case IS_INITIALIZED: {
                // Any non-null result tells the base class the message is initialized; it has no
                // required fields to check.
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new LayerInfoBuilder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                LayerInfo other = (LayerInfo) arg1;
                // The visitor picks the resulting value; zero counts as unset on each side.
                layer_ = visitor.visitInt(layer_ != 0, layer_,
                        other.layer_ != 0, other.layer_);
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
                                // Unrecognized fields are skipped and their data discarded;
                                // skipField returns false on an end-group tag, which also ends the
                                // loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 8 is field 1 with wire type 0 (varint), since 1 << 3 | 0 = 8.
                            case 8: {
                                int rawValue = input.readEnum();

                                layer_ = rawValue;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors leave
                        // wrapped in RuntimeException, carrying the partly filled message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // MERGE_FROM_STREAM has no return of its own, so once its loop ends control falls
            // through to here.
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                if (parser == null) {
                    synchronized (LayerInfo.class) {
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
