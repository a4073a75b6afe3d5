/*
 * Holds a title (field 2) and a body (field 3) as a protobuf-lite message; there is no field 1, so
 * an incoming tag 10 is skipped as unknown. Messages are built from newBuilder, whose setters call
 * copyOnWrite and then the static setters that reject null, and decoded through parser(), which
 * reaches the lazily created PARSER via GET_PARSER. dynamicMethod also merges through a visitor
 * and parses a CodedInputStream field by field; getSerializedSize and writeTo leave out empty
 * strings alike.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TextPair extends GeneratedMessageLite<TextPair, TextPair.Builder>
        implements TextPairOrBuilder2 {
    /**
     * Empty means unset for both strings: empty values are not written and count as absent when
     * visiting.
     */
    public String title_ = "";
    public String body_ = "";
    public static final TextPair DEFAULT_INSTANCE;
    public static volatile Parser<TextPair> PARSER;

    public TextPair() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TextPair, Builder>
            implements TextPairOrBuilder2 {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite first so the change lands in this builder's own instance; null throws
         * NullPointerException.
         */
        public Builder setBody(String s) {
            copyOnWrite();
            TextPair.setBody(instance, s);
            return this;
        }

        public Builder setTitle(String s) {
            copyOnWrite();
            TextPair.setTitle(instance, s);
            return this;
        }
    }

    // Runs the operation the protobuf runtime asks for.
    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TextPair();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                TextPair other = (TextPair) arg1;
                // Each side counts as set when non-empty; the visitor returns the string to keep.
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                this.body_ = visitor.visitString(!this.body_.isEmpty(), this.body_, !other.body_.isEmpty(), other.body_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // 0 marks end of input. Tag 18 is field 2 and 26 is field 3, both
                        // length-delimited (2 * 8 + 2, 3 * 8 + 2).
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 18) {
                                // Throws InvalidProtocolBufferException on invalid UTF-8, which
                                // the catch below wraps with the partial message.
                                this.title_ = input.readStringRequireUtf8();
                            } else if (tag == 26) {
                                this.body_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                // An end-group tag makes skipField return false and ends parsing;
                                // other unknown fields, field 1 included, are passed over.
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // I/O errors become InvalidProtocolBufferException with the same text so
                        // they too carry the partial message.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (TextPair.class) {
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

    public String getTitle() {
        return this.title_;
    }

    public String getBody() {
        return this.body_;
    }

    /**
     * Static so Builder can apply it to its own instance; null throws before the field changes.
     */
    public static void setTitle(TextPair textPair, String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        textPair.title_ = str;
    }

    public static void setBody(TextPair textPair, String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        textPair.body_ = str;
    }

    public static Builder newBuilder() {
        // Starts a builder from the shared default instance.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<TextPair> parser() {
        // Goes through dynamicMethod's GET_PARSER, creating the shared parser on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public int getSerializedSize() {
        int i = 0;
        int size = this.memoizedSerializedSize;
        // -1 marks the size as not yet computed; later calls reuse it.
        if (size != -1) {
            return size;
        }
        if (!this.title_.isEmpty()) {
            // Field 2 here, not 1. Example: title_ = "abc" costs 1 tag byte + 1 length byte + 3
            // bytes = 5.
            i = 0 + CodedOutputStream.computeStringSize(2, this.title_);
        }
        if (!this.body_.isEmpty()) {
            i += CodedOutputStream.computeStringSize(3, this.body_);
        }
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Writes fields 2 and 3 in order under the same tests as getSerializedSize.
        if (!this.title_.isEmpty()) {
            output.writeString(2, this.title_);
        }
        if (!this.body_.isEmpty()) {
            output.writeString(3, this.body_);
        }
    }

    static {
        DEFAULT_INSTANCE = new TextPair();
        DEFAULT_INSTANCE.makeImmutable();
    }
}
