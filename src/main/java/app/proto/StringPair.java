/*
 * Holds two strings as a protobuf-lite message, first in field 1 and second in field 2, both UTF-8
 * checked on read. The Builder's setters call copyOnWrite and then the static setters, which
 * reject null, so changes land in the builder's own instance. dynamicMethod creates instances and
 * builders, merges through a visitor, parses a CodedInputStream and creates the shared parser
 * once; getSerializedSize and writeTo omit empty strings alike.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class StringPair extends GeneratedMessageLite<StringPair, StringPair.Builder>
        implements StringPairOrBuilder {
    /**
     * Empty means unset: an empty value is neither written nor reported as present to the visitor.
     */
    public String first_ = "";
    public String second_ = "";
    public static final StringPair DEFAULT_INSTANCE;
    /**
     * Created on the first GET_PARSER request under the class lock; volatile so other threads see
     * it fully built.
     */
    public static volatile Parser<StringPair> PARSER;

    public StringPair() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StringPair, Builder>
            implements StringPairOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite runs first so the change lands in an instance owned by this builder; a null
         * value throws NullPointerException.
         */
        public Builder setFirst(String value) {
            copyOnWrite();
            StringPair.setFirst(instance, value);
            return this;
        }

        public Builder setSecond(String value) {
            copyOnWrite();
            StringPair.setSecond(instance, value);
            return this;
        }
    }

    // Runs the operation the protobuf runtime asks for.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new StringPair();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                StringPair other = (StringPair) arg1;
                // A non-empty string counts as set on each side; the visitor returns the string to
                // keep.
                this.first_ = visitor.visitString(!this.first_.isEmpty(), this.first_, !other.first_.isEmpty(), other.first_);
                this.second_ = visitor.visitString(!this.second_.isEmpty(), this.second_, !other.second_.isEmpty(), other.second_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // 0 ends the loop at end of input. Tag 10 is field 1 and 18 is field 2,
                        // both length-delimited (1 * 8 + 2, 2 * 8 + 2).
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // bytes that are not valid UTF-8, which the catch below wraps.
                                this.first_ = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.second_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                // An end-group tag makes skipField return false and stops parsing;
                                // other unknown fields are skipped.
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partial message rides along on the exception before it is rethrown
                        // as RuntimeException.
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
                    synchronized (StringPair.class) {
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

    public String getSecond() {
        return this.second_;
    }

    /**
     * Static so the Builder can apply it to its own instance; null is rejected and the field kept.
     */
    public static void setFirst(StringPair stringPair, String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        stringPair.first_ = str;
    }

    public static void setSecond(StringPair stringPair, String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        stringPair.second_ = str;
    }

    @Override
    public int getSerializedSize() {
        int i = 0;
        int size = this.memoizedSerializedSize;
        // -1 marks the size as not computed; later calls reuse the stored total.
        if (size != -1) {
            return size;
        }
        if (!this.first_.isEmpty()) {
            // Example: first_ = "ab" costs 1 tag byte, 1 length byte and 2 data bytes, so 4.
            i = 0 + CodedOutputStream.computeStringSize(1, this.first_);
        }
        if (!this.second_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(2, this.second_);
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.first_.isEmpty()) {
            output.writeString(1, this.first_);
        }
        if (!this.second_.isEmpty()) {
            output.writeString(2, this.second_);
        }
    }

    static {
        DEFAULT_INSTANCE = new StringPair();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
