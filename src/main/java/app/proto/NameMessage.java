/*
 * Implements a protobuf-lite message with a single string, name, as field 1, empty by default.
 * dynamicMethod serves the library's requests to construct, merge and parse it, while writeTo and
 * getSerializedSize encode the field only when it is non-empty. The builder declares no setters of
 * its own.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class NameMessage extends GeneratedMessageLite<NameMessage, NameMessage.NameMessageBuilder> implements NameMessageOrBuilder {
    /**
     * Lazily built in GET_PARSER with double-checked locking; volatile makes the published parser
     * visible to all threads.
     */
    public static volatile Parser<NameMessage> PARSER;
    public static final NameMessage DEFAULT_INSTANCE = new NameMessage();
    public String name;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class NameMessageBuilder extends Builder<NameMessage, NameMessageBuilder> implements NameMessageOrBuilder {
        public NameMessageBuilder() {
            super(NameMessage.DEFAULT_INSTANCE);
        }

    }

    /**
     * Empty is the unset value, since serialization and merging both test name.isEmpty().
     */
    public NameMessage() {
        this.name = "";
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.name.isEmpty()) {
            output.writeString(1, this.getName());
        }

    }

    /**
     * Size is a tag byte plus a length varint plus the UTF-8 bytes, so name "abc" gives 1 + 1 + 3
     * = 5; the value is cached after the first call.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (!this.name.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, this.getName());
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    public String getName() {
        return this.name;
    }

    public final java.lang.Object dynamicMethod(MethodToInvoke method, java.lang.Object arg1, java.lang.Object arg2) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NameMessage();
            case IS_INITIALIZED:
                // A non-null result reports the message as initialized, and with no required
                // fields this is always the case.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new NameMessageBuilder();
            case VISIT:
                Visitor visitor = (Visitor) arg1;
                NameMessage other = (NameMessage) arg2;
                // A non-empty name in other overwrites this one under MergeFromVisitor; an empty
                // one leaves it as it is.
                this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg1;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;

                while (!done) {
                    try {
                        // readTag returns 0 at end of input, which ends the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // 10 is field 1 with wire type 2; any other tag is skipped and its
                            // data dropped.
                            if (tag == 10) {
                                this.name = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The checked exception is wrapped with this partly parsed message
                        // attached, since dynamicMethod cannot throw it directly.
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
                    synchronized (NameMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }

                // Every call after the first returns the same parser.
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }

        return DEFAULT_INSTANCE;
    }
}
