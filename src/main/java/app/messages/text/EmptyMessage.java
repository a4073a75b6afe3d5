/*
 * Protobuf lite message with no fields: it encodes to zero bytes, and decoding reads and discards
 * whatever fields arrive. dynamicMethod answers the library's requests by making new instances or
 * builders, returning the immutable default, skipping every tag in the parse loop and building the
 * parser once on first request. getSerializedSize caches 0 and writeTo writes nothing, so any
 * instance serializes to an empty byte array.
 */
package app.messages.text;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class EmptyMessage extends GeneratedMessageLite<EmptyMessage, EmptyMessage.Builder> implements EmptyMessageOrBuilder {
    /**
     * Assigned and frozen in the static block below; the Builder starts from it.
     */
    public static final EmptyMessage DEFAULT_INSTANCE;
    public static volatile Parser<EmptyMessage> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<EmptyMessage, Builder> implements EmptyMessageOrBuilder {
        public Builder() {
            super(EmptyMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE = new EmptyMessage();
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done;
        MergeFromVisitor INSTANCE;
        Visitor visitor;
        EmptyMessage msg;
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new EmptyMessage();
            case NEW_BUILDER:
                return new EmptyMessage.Builder();
            case GET_DEFAULT_INSTANCE:
                break;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case MERGE_FROM_STREAM:
                done = false;
                CodedInputStream input = (CodedInputStream)arg0;
                ExtensionRegistryLite extension = (ExtensionRegistryLite)arg1;

                while(!done) {
                    try {
                        // readTag returns 0 at end of input. Every other tag belongs to no field
                        // here and is skipped, so extra data from a sender with a richer schema is
                        // discarded.
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                // false comes back on an end-group tag, and it also stops reading.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors are wrapped as unchecked because dynamicMethod declares no
                        // checked exceptions; the partial message is attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }

                return DEFAULT_INSTANCE;
            case VISIT:
                visitor = (Visitor)arg0;
                msg = (EmptyMessage)arg1;
                // With no fields there is nothing to visit, so a merge leaves this message as it
                // was.
                INSTANCE = MergeFromVisitor.INSTANCE;
                return this;
            case GET_PARSER:
                // The second null check under the class lock keeps racing threads from building
                // two parsers.
                if (PARSER == null) {
                    synchronized(EmptyMessage.class) {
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

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. The size is always 0 and is cached on the first call.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            this.memoizedSerializedSize = 0;
            return 0;
        }
    }

    @Override
    public void writeTo(CodedOutputStream outPut) {
    }
}
