/*
 * Carries a UTF-8 text in field 1 and a boolean in field 2, with reading and writing in protobuf
 * wire format. Empty text and false are defaults that are not written, so after a round trip they
 * cannot be told apart from unset fields. The Builder copies its instance before each change, so a
 * message it has already built stays unchanged.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class NamedFlagMessage extends
        GeneratedMessageLite<NamedFlagMessage, NamedFlagMessage.Builder> implements
        CanvasOrBuilder {
    public static final NamedFlagMessage DEFAULT_INSTANCE;
    public static volatile Parser<NamedFlagMessage> PARSER;
    public boolean flag_;
    /**
     * Kept non-null: setText rejects null and parsing stores a read string, so the isEmpty calls
     * below cannot throw.
     */
    public String text_ = "";

    public static void setText(NamedFlagMessage message, String value) {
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
        // Example: text "hi" costs 4 bytes (tag, length, two characters); a true flag adds 2 more,
        // for 6.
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

    public boolean getFlag() {
        return this.flag_;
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
                NamedFlagMessage message = (NamedFlagMessage) arg1;
                this.text_ = visitor.visitString(!this.text_.isEmpty(), this.text_, !message.text_.isEmpty(), message.text_);
                // The boolean serves as its own "set" flag, so false counts as unset and a merging
                // visitor never clears a true flag here.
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
                        // Tag 10 is field 1 length-delimited, 16 is field 2 as a varint; 0 ends
                        // the input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // Bytes that are not valid UTF-8 throw
                                // InvalidProtocolBufferException, which the handler below turns
                                // into a RuntimeException.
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
                        // The partly read message goes with the exception so a caller can see what
                        // was parsed before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new NamedFlagMessage();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // The inner null check inside the class lock stops two threads from each creating
                // a parser.
                if (PARSER == null) {
                    synchronized (NamedFlagMessage.class) {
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
        // Freezes the shared default before any Builder is created from it.
        DEFAULT_INSTANCE = new NamedFlagMessage();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<NamedFlagMessage, Builder> implements CanvasOrBuilder {
        public Builder() {
            super(NamedFlagMessage.DEFAULT_INSTANCE);
        }

        public Builder setText(String value) {
            // copyOnWrite first, so a message already returned by this builder is not changed by
            // the new text.
            copyOnWrite();
            NamedFlagMessage.setText(instance, value);
            return this;
        }

        public Builder setFlag(boolean value) {
            copyOnWrite();
            // A primitive needs no null check, so the field is written directly once the instance
            // has been copied.
            instance.flag_ = value;
            return this;
        }
    }
}
