/*
 * Wraps a single string as a protobuf-lite message in field 1. dynamicMethod creates instances and
 * builders, merges another Text through a visitor, parses a CodedInputStream and creates one
 * shared parser; getSerializedSize and writeTo both skip an empty text. The Builder has no
 * setters, so text_ is filled only by parsing or visiting.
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

public final class Text extends GeneratedMessageLite<Text, Text.Builder>
        implements MessageLiteOrBuilder {
    /**
     * Empty means unset; the field is never written while empty.
     */
    public String text_ = "";
    public static final Text DEFAULT_INSTANCE;
    /**
     * Filled once on the first GET_PARSER request; volatile with the class lock so only one parser
     * is published.
     */
    public static volatile Parser<Text> PARSER;

    public Text() {
    }

    // Runs the operation the protobuf runtime asks for.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Text();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                Text other = (Text) arg1;
                // Non-empty counts as set on each side; the visitor returns which string to keep.
                this.text_ = visitor.visitString(!this.text_.isEmpty(), this.text_, !other.text_.isEmpty(), other.text_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // 0 marks end of input. Tag 10 is field 1, length-delimited (1 * 8 + 2).
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // Input that is not valid UTF-8 throws
                                // InvalidProtocolBufferException, handled by the catch below.
                                this.text_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                // Only an end-group tag makes skipField return false and stop the
                                // loop; other unknown fields are passed over.
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly read message and rethrows it unchecked; I/O errors
                        // below get the same treatment after conversion.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Parsed data stays in this instance; the method then returns DEFAULT_INSTANCE.
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Text.class) {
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

    public String getText() {
        return this.text_;
    }

    @Override
    public int getSerializedSize() {
        int i = 0;
        int size = this.memoizedSerializedSize;
        // -1 means not yet computed; afterwards the stored total is returned.
        if (size != -1) {
            return size;
        }
        if (!this.text_.isEmpty()) {
            // Example: text_ = "hi" gives 1 tag byte + 1 length byte + 2 bytes = 4.
            i = 0 + CodedOutputStream.computeStringSize(1, this.text_);
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.text_.isEmpty()) {
            output.writeString(1, this.text_);
        }
    }

    static {
        DEFAULT_INSTANCE = new Text();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Has no setters of its own; it only starts from DEFAULT_INSTANCE.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Text, Builder>
            implements MessageLiteOrBuilder {
        // The argument only selects this constructor; it is not used.
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
