/*
 * Protobuf-lite message with one string field, name_, encoded as field 1 only when non-empty.
 * getSerializedSize caches its count in memoizedSerializedSize, and writeTo applies the same
 * emptiness test so the bytes written match that count. dynamicMethod answers the
 * GeneratedMessageLite base class for parsing, merging, builders and the parser, with the frozen
 * defaultInstance as the template for UserInfoBuilder and the lazily built shared parser.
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

public final class UserInfo2 extends GeneratedMessageLite<UserInfo2, UserInfo2.UserInfoBuilder> implements MessageLiteOrBuilder {
    public static final UserInfo2 defaultInstance;
    /**
     * Starts as the empty string so the isEmpty() checks in sizing, writing and merging need no
     * null test.
     */
    public String name_ = "";
    /**
     * Created on the first GET_PARSER request; volatile so the double-checked lock publishes a
     * complete parser.
     */
    public static volatile Parser<UserInfo2> parser;

    public static final class UserInfoBuilder extends
            Builder<UserInfo2, UserInfoBuilder> implements
            MessageLiteOrBuilder {
        public UserInfoBuilder() {
            super(defaultInstance);
        }
    }

    static {
        defaultInstance = new UserInfo2();
        defaultInstance.makeImmutable();
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // A value of -1 marks an uncomputed size; the cached value is returned afterwards, so
        // name_ must not change once sized.
        if (size != -1) return size;

        size = 0;
        if (!name_.isEmpty()) {
            // Example: a name of three ASCII letters costs one tag byte, one length byte and three
            // UTF-8 bytes, 5 in all.
            size += CodedOutputStream.computeStringSize(1, name_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!name_.isEmpty()) {
            output.writeString(1, name_);
        }
    }

    /**
     * Returns the empty string when field 1 was absent from the parsed input.
     */
    public String getName() {
        return name_;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserInfo2();
            }
            case IS_INITIALIZED: {
                // A non-null answer marks the message as initialized; there are no required
                // fields.
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new UserInfoBuilder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                UserInfo2 other = (UserInfo2) arg1;
                // The visitor picks the value; an empty string counts as unset on each side.
                name_ = visitor.visitString(!name_.isEmpty(), name_,
                        !other.name_.isEmpty(), other.name_);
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
                                // Unknown tags are skipped and dropped; false from skipField, on
                                // an end-group tag, stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2 (length-delimited); bytes that
                            // are not valid UTF-8 fail here with InvalidProtocolBufferException.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                name_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod cannot throw checked exceptions; the
                        // partly filled message travels with the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // Reached by falling through from MERGE_FROM_STREAM once its loop ends, as well as
            // directly.
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                if (parser == null) {
                    synchronized (UserInfo2.class) {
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
