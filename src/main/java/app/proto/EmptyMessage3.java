/*
 * Implements a protobuf-lite message with no fields of its own, driven by the library through
 * dynamicMethod. Parsing reads and discards every field until input ends, serialization writes
 * nothing, and getSerializedSize is always zero. DEFAULT_INSTANCE is built and frozen once at
 * class load, and both builders and the lazily created parser start from it.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EmptyMessage3 extends GeneratedMessageLite<EmptyMessage3, EmptyMessage3.EmptyMessageBuilder>
        implements EmptyMessageOrBuilder3{
    /**
     * Created on the first GET_PARSER request; volatile so the double-checked locking there
     * publishes a fully built parser.
     */
    public static volatile Parser<EmptyMessage3> PARSER;
    public static final EmptyMessage3 DEFAULT_INSTANCE = new EmptyMessage3();

    static {
        // Frozen before any parser or builder uses it as a template.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Dispatch point the protobuf-lite base class calls for construction, merging, parsing and
     * parser lookup; operations not listed throw UnsupportedOperationException.
     */
    public final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg1, java.lang.Object arg2) {
        boolean done = false;
        switch (((MethodToInvoke) method)) {
            case NEW_MUTABLE_INSTANCE:
                return new EmptyMessage3();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new EmptyMessageBuilder();
            case VISIT:
                Visitor visitor = (Visitor)arg1;
                EmptyMessage3 other = (EmptyMessage3)arg2;
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream)arg1;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg2;

                try {
                    while(!done) {
                        int tag = input.readTag();
                        // A tag of 0 means end of input, and skipField returns false on an
                        // end-group tag. Every other field is read and dropped, so unknown data
                        // does not survive a round trip.
                        if (tag == 0 || !input.skipField(tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Wrapped because dynamicMethod declares no checked exceptions; the partly
                    // parsed message is attached for the caller.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e2) {
                    throw new RuntimeException((new InvalidProtocolBufferException(e2.getMessage())).setUnfinishedMessage(this));
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized(EmptyMessage3.class) {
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

    public void writeTo(CodedOutputStream output) {

    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // -1 marks the cached size as not yet computed.
        if (size != -1) {
            return size;
        } else {
            size = 0;
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    public static final class EmptyMessageBuilder extends Builder<EmptyMessage3, EmptyMessageBuilder>
            implements EmptyMessageOrBuilder3 {
        public EmptyMessageBuilder() {
            super(EmptyMessage3.DEFAULT_INSTANCE);
        }

    }
}
