/*
 * Protobuf-lite message of three UTF-8 strings at fields 1, 2 and 3, each defaulting to the empty
 * string. The Builder's setters copy the builder's working instance when needed and then call the
 * static null-rejecting setters on it. getSerializedSize caches the encoded length and writeTo
 * emits each non-empty string in field order, while dynamicMethod carries parsing, merging,
 * builder creation and parser lookup.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class StringTriple extends
        GeneratedMessageLite<StringTriple, StringTriple.Builder> implements
        StringTripleOrBuilder {

    /**
     * Each setter returns the builder, so calls can be chained before build.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<StringTriple, Builder> implements
            StringTripleOrBuilder {

        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setFirst(String value) {
            // copyOnWrite gives the builder a private copy of instance if a built message may
            // share it, so a set never alters a message already returned.
            copyOnWrite();
            StringTriple.setFirst(instance, value);
            return this;
        }

        public Builder setSecond(String value) {
            copyOnWrite();
            StringTriple.setSecond(instance, value);
            return this;
        }

        public Builder setThird(String value) {
            copyOnWrite();
            StringTriple.setThird(instance, value);
            return this;
        }

    }

    /**
     * Frozen empty message used to seed builders and the parser; MAKE_IMMUTABLE has nothing to
     * freeze here since there are no list fields.
     */
    public static final StringTriple DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new StringTriple();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Field A: <code>first = 1;</code>
     */
    public String first_ = "";

    /**
     * Field A: <code>first = 1;</code>
     */
    public String getFirst() {
        return first_;
    }

    /**
     * Field A: <code>first = 1;</code>
     */
    public static void setFirst(StringTriple message, String value) {
        // Null is rejected because empty string, not null, represents an unset field, and writeTo
        // and getSerializedSize call isEmpty on the field.
        if (value == null) {
            throw new NullPointerException();
        }
        
        message.first_ = value;
    }

    /**
     * Field B: <code>second = 2;</code>
     */
    public String second_ = "";

    /**
     * Field B: <code>second = 2;</code>
     */
    public String getSecond() {
        return second_;
    }

    /**
     * Field B: <code>second = 2;</code>
     */
    public static void setSecond(StringTriple message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        
        message.second_ = value;
    }

    /**
     * Field C: <code>third = 3;</code>
     */
    public String third_ = "";

    /**
     * Field C: <code>third = 3;</code>
     */
    public static void setThird(StringTriple message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        
        message.third_ = value;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        
        // Empty strings are never written, so on the wire an empty value and an unset one are the
        // same.
        if (!first_.isEmpty()) {
            output.writeString(1, getFirst());
        }
        
        if (!second_.isEmpty()) {
            output.writeString(2, getSecond());
        }
        
        // Field 3 is read straight from third_, which has no getter.
        if (!third_.isEmpty()) {
            output.writeString(3, third_);
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the cached value is not cleared by the setters, so fields
        // should be set before the first size call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        
        size = 0;
        
        // Example: first = "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all;
        // strings of 128 bytes or more need a two-byte length.
        if (!first_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getFirst());
        }
        
        if (!second_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getSecond());
        }
        
        if (!third_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, third_);
        }
        
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg1,
            Object arg2) {
        switch (method) {
        case NEW_MUTABLE_INSTANCE:  {
            return new StringTriple();
        }
        case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
        }
        // No list fields, so there is nothing to freeze.
        case MAKE_IMMUTABLE: {
            return null;
        }
        case NEW_BUILDER: {
            return new Builder();
        }
        case VISIT: {
            Visitor visitor = (Visitor) arg1;
            StringTriple other = (StringTriple) arg2;
            // The non-empty test is the has-flag passed to the visitor, so an empty string counts
            // as unset on either side.
            first_ = visitor.visitString(!first_.isEmpty(), first_,
                !other.first_.isEmpty(), other.first_);
            second_ = visitor.visitString(!second_.isEmpty(), second_,
                !other.second_.isEmpty(), other.second_);
            third_ = visitor.visitString(!third_.isEmpty(), third_,
                !other.third_.isEmpty(), other.third_);
            MergeFromVisitor mv = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
            
            return this;
        }
        case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg1;
            ExtensionRegistryLite extensionRegistry =
                    (ExtensionRegistryLite) arg2;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire
                    // type; 0 means the end of the input.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Invalid UTF-8 throws InvalidProtocolBufferException; when a field
                            // repeats, the last string read wins.
                            String s = input.readStringRequireUtf8();
                            
                            first_ = s;
                            break;
                        }
                        case 18: {
                            String s = input.readStringRequireUtf8();
                            
                            second_ = s;
                            break;
                        }
                        case 26: {
                            String s = input.readStringRequireUtf8();
                            
                            third_ = s;
                            break;
                        }
                        default: {
                            // Unknown fields are skipped and discarded; an end-group tag makes
                            // skipField return false, which ends the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly parsed message travels with the exception; a plain IOException is
                // first converted to InvalidProtocolBufferException.
                throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw new RuntimeException(
                        new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
            } finally {
            }
        }
        case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
            // Double-checked locking on the volatile PARSER, so at most one parser is ever stored.
            if (PARSER == null) {    synchronized (StringTriple.class) {
                    if (PARSER == null) {
                        PARSER =
                                new DefaultInstanceBasedParser<StringTriple>(DEFAULT_INSTANCE);
                    }
                }
            }
            return PARSER;
        }
    }
    // Any MethodToInvoke without a case above ends here.
    throw new UnsupportedOperationException();
  }


    public static volatile Parser<StringTriple> PARSER;



}
