/*
 * Fieldless protobuf lite message: every instance encodes to zero bytes, and any incoming fields
 * are skipped. The library reaches it only through dynamicMethod, which creates instances and
 * builders, hands back the frozen default, runs the skip-everything parse loop and builds one
 * shared parser on demand. getSerializedSize then caches 0, and writeTo emits nothing.
 */
package app.messages.text;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class PingMessage extends GeneratedMessageLite<PingMessage, PingMessage.Builder> implements PingMessageOrBuilder {
    /**
     * Set and made immutable in the static block below; each Builder is seeded from it.
     */
    public static final PingMessage DEFAULT_INSTANCE;
    public static volatile Parser<PingMessage> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<PingMessage, Builder> implements PingMessageOrBuilder {
        public Builder() {
            super(PingMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        DEFAULT_INSTANCE = new PingMessage();
        DEFAULT_INSTANCE.makeImmutable();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean done;
        MergeFromVisitor INSTANCE;
        Visitor visitor;
        PingMessage msg;
        switch(method) {
            case NEW_MUTABLE_INSTANCE:
                return new PingMessage();
            case NEW_BUILDER:
                return new PingMessage.Builder();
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
                        // A tag of 0 marks the end of input. No tag maps to a field here, so each
                        // one falls to the default branch and is skipped.
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                // skipField gives false for an end-group tag, which ends the loop
                                // just as end of input does.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // IO and format errors are rethrown unchecked, since dynamicMethod has no
                        // throws clause; the partly read message rides along.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }

                return DEFAULT_INSTANCE;
            case VISIT:
                visitor = (Visitor)arg0;
                msg = (PingMessage)arg1;
                // There are no fields to hand to the visitor, so merging another PingMessage
                // changes nothing.
                INSTANCE = MergeFromVisitor.INSTANCE;
                return this;
            case GET_PARSER:
                // volatile PARSER plus a second check under the class lock means at most one
                // parser is built.
                if (PARSER == null) {
                    synchronized(PingMessage.class) {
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
        // -1 flags a size not yet computed. Since there are no fields the answer is 0, stored for
        // later calls.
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
