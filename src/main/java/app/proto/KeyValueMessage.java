/*
 * Implements a protobuf-lite message holding two strings, value as field 1 and key as field 2,
 * both defaulting to empty. Builders change a private copy through the static setters, which
 * reject null, while dynamicMethod supplies construction, merging and stream parsing to the
 * library. writeTo and getSerializedSize must agree: both skip empty strings and emit value before
 * key, and the size is cached in memoizedSerializedSize after the first computation.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class KeyValueMessage extends GeneratedMessageLite<KeyValueMessage, KeyValueMessage.KeyValueMessageBuilder>
    implements KeyValueOrBuilder {
    /**
     * Built lazily under the class lock in GET_PARSER; volatile so other threads see it fully
     * constructed.
     */
    public static volatile Parser<KeyValueMessage> PARSER;
    public static final KeyValueMessage DEFAULT_INSTANCE = new KeyValueMessage();
    public String value;
    public String key;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class KeyValueMessageBuilder extends Builder<KeyValueMessage, KeyValueMessageBuilder> implements KeyValueOrBuilder {
        public KeyValueMessageBuilder() {
            super(KeyValueMessage.DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite runs first so that a message already returned by build is not changed by
         * later setter calls.
         */
        public KeyValueMessageBuilder setKey(String value) {
            copyOnWrite();
            KeyValueMessage.setKey(instance, value);
            return this;
        }

        public KeyValueMessageBuilder setValue(String value) {
            copyOnWrite();
            KeyValueMessage.setValue(instance, value);
            return this;
        }

    }

    /**
     * Starts both fields empty, which is the proto3 default and the value the serializer treats as
     * unset.
     */
    public KeyValueMessage() {
        this.value = "";
        this.key = "";
    }

    /**
     * Static so the builder can write into the instance it holds; null throws NullPointerException
     * and leaves the field unchanged.
     */
    public static void setValue(KeyValueMessage keyValueMessage, String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            keyValueMessage.value = value;
        }
    }

    public static void setKey(KeyValueMessage keyValueMessage, String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            keyValueMessage.key = value;
        }
    }

    /**
     * Empty strings are omitted, so a message with both fields empty serializes to zero bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.value.isEmpty()) {
            output.writeString(1, this.getValue());
        }
        if (!this.key.isEmpty()) {
            output.writeString(2, this.getKey());
        }
    }

    /**
     * Each non-empty field costs a tag byte, a length varint and its UTF-8 bytes; for example key
     * "ab" with an empty value gives 1 + 1 + 2 = 4. The result is cached, so fields must not
     * change after the size is first read.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (!this.value.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, this.getValue());
            }
            if (!this.key.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, this.getKey());
            }
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    /**
     * Goes through toBuilder on the default instance, which reaches NEW_BUILDER in dynamicMethod.
     */
    public static KeyValueMessageBuilder newBuilder() {
        return (KeyValueMessageBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<KeyValueMessage> getParser() {
        return (Parser) DEFAULT_INSTANCE.getParserForType();
    }

    public String getValue() {
        return this.value;
    }

    public String getKey() {
        return this.key;
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyValueMessage();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new KeyValueMessageBuilder();
            case VISIT:
                Visitor visitor = (Visitor) arg1;
                KeyValueMessage other = (KeyValueMessage) arg2;
                // Under MergeFromVisitor a non-empty incoming string replaces ours and an empty
                // one keeps ours; value "x" merged with "" stays "x".
                this.value = visitor.visitString(!this.value.isEmpty(), this.value, !other.value.isEmpty(), other.value);
                this.key = visitor.visitString(!this.key.isEmpty(), this.key, !other.key.isEmpty(), other.key);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg1;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2 (length-delimited) and tag 18 is
                            // field 2 with the same wire type; readStringRequireUtf8 rejects
                            // invalid UTF-8.
                            if (tag == 10) {
                                this.value = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.key = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (KeyValueMessage.class) {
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
}
