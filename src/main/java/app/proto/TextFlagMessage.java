/*
 * Stores a UTF-8 string in field 1 and a boolean in field 2 and converts them to and from the
 * protobuf wire format. Builder changes go through copyOnWrite, then the static setText or a
 * direct field write, while getSerializedSize and writeTo share the same skip rules: empty text
 * and a false flag are left out. dynamicMethod serves the protobuf-lite runtime for merge, parse,
 * instance and builder creation and the lazily built parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TextFlagMessage extends
        GeneratedMessageLite<TextFlagMessage, TextFlagMessage.Builder> implements
        ExtraOrBuilder {
    public static final TextFlagMessage DEFAULT_INSTANCE;
    public static volatile Parser<TextFlagMessage> PARSER;
    public boolean flag_;
    /**
     * Never null, because setText rejects null and parsing stores the string it reads; the isEmpty
     * checks depend on that.
     */
    public String text_ = "";

    /**
     * Static so Builder.setText can apply it to its working instance after copying it.
     */
    public static void setText(TextFlagMessage message, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        message.text_ = value;
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Example: text "abc" gives 1 tag byte, 1 length byte and 3 bytes of text, so 5; a true
        // flag adds 2, for 7.
        size = 0;
        if (!this.text_.isEmpty()) {
            size = CodedOutputStream.computeStringSize(1, this.text_) + 0;
        }
        if (this.flag_) {
            size += CodedOutputStream.computeBoolSize(2, this.flag_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.text_.isEmpty()) {
            output.writeString(1, this.text_);
        }
        if (this.flag_) {
            output.writeBool(2, this.flag_);
        }
    }

    public String getText() {
        return this.text_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // cases follow the ordinal order of MethodToInvoke
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                Visitor visitor = (Visitor) arg0;
                TextFlagMessage message = (TextFlagMessage) arg1;
                this.text_ = visitor.visitString(!this.text_.isEmpty(), this.text_, !message.text_.isEmpty(), message.text_);
                // Passing the value as its own "set" flag means a false flag counts as unset, so
                // merging cannot turn true into false.
                boolean z = this.flag_;
                boolean z2 = message.flag_;
                this.flag_ = visitor.visitBoolean(z, z, z2, z2);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 10 is field 1 length-delimited and 16 is field 2 as a varint; any
                        // other tag is skipped without being kept.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // Invalid UTF-8 raises InvalidProtocolBufferException, caught
                                // below and rethrown with the partial message.
                                this.text_ = input.readStringRequireUtf8();
                            } else if (tag == 16) {
                                this.flag_ = input.readBool();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // I/O failures become InvalidProtocolBufferException carrying only the
                        // original message text.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new TextFlagMessage();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // The volatile field and the second null check inside the lock let only one parser
                // be created.
                if (PARSER == null) {
                    synchronized (TextFlagMessage.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // makeImmutable keeps parses and merges from changing the default that every Builder
        // starts from.
        DEFAULT_INSTANCE = new TextFlagMessage();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<TextFlagMessage, Builder> implements ExtraOrBuilder {
        public Builder() {
            super(TextFlagMessage.DEFAULT_INSTANCE);
        }

        public Builder setText(String value) {
            // copyOnWrite runs before the change so messages built earlier from this builder keep
            // their old text.
            copyOnWrite();
            TextFlagMessage.setText(instance, value);
            return this;
        }

        public Builder setFlag(boolean value) {
            copyOnWrite();
            instance.flag_ = value;
            return this;
        }
    }
}
