/*
 * Protobuf lite message pairing a string with an app.messages DeviceInfo. The Builder's setText
 * and setHeader clone the shared default through copyOnWrite, then store values through static
 * setters that turn down null. dynamicMethod serves the library's hooks: it makes instances and
 * builders, fills fields in the MERGE_FROM_STREAM loop, merges through the visitor and builds the
 * parser once. getSerializedSize and writeTo produce the bytes, in field order.
 */
package app.messages.text;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import app.messages.DeviceInfo;

import java.io.IOException;

/**
 * Wire message with the text as field 1 and a DeviceInfo header as field 2. An empty text or a
 * null header is left off the wire.
 */
public final class TextMessage extends GeneratedMessageLite<TextMessage, TextMessage.Builder> implements TextMessageOrBuilder {
    /**
     * Initialized before the static block calls makeImmutable, so the Builder always starts from a
     * frozen, empty prototype.
     */
    public static final TextMessage DEFAULT_INSTANCE = new TextMessage();
    public DeviceInfo header_;
    /**
     * Non-null empty default, so the isEmpty checks in the size and write paths need no null test.
     */
    public String text_ = "";
    public static volatile Parser<TextMessage> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<TextMessage, Builder> implements TextMessageOrBuilder {
        public Builder() {
            super(TextMessage.DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite comes first, so the shared default or an already built message is never
         * changed in place.
         */
        public Builder setText(String value) {
            copyOnWrite();
            TextMessage.setText(instance, value);
            return this;
        }

        public Builder setHeader(DeviceInfo value) {
            copyOnWrite();
            TextMessage.setHeader(instance, value);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Null is refused; header_ is null only while it has never been set.
     */
    public static void setHeader(TextMessage msg, DeviceInfo info) {
        if (info == null) {
            throw new NullPointerException();
        } else {
            msg.header_ = info;
        }
    }

    /**
     * Null is refused; pass the empty string to leave field 1 off the wire.
     */
    public static void setText(TextMessage msg, String text) {
        if (text == null) {
            throw new NullPointerException();
        } else {
            msg.text_ = text;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean stop = false;
        GeneratedMessageLite.Builder builder;
        MergeFromVisitor INSTANCE;
        Visitor visitor;
        TextMessage tempMessage;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TextMessage();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                break;
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extension = (ExtensionRegistryLite) arg1;

                while (!stop) {
                    try {
                        // Tag 10 is field 1 and tag 18 is field 2, both wire type 2
                        // (length-delimited); 0 marks end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                stop = true;
                                break;
                            case 10:
                                // Invalid UTF-8 throws InvalidProtocolBufferException, which is
                                // caught below.
                                this.text_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                // If a header was already read, the new one is merged into it
                                // field by field, so values found only in the first copy are kept.
                                if (this.header_ != null) {
                                    builder = (DeviceInfo.Builder) this.header_.toBuilder();
                                } else {
                                    builder = null;
                                }

                                this.header_ = input.readMessage(DeviceInfo.DEFAULT_INSTANCE.getParserForType(), extension);
                                if (builder != null) {
                                    builder.mergeFrom(this.header_);
                                    this.header_ = (DeviceInfo) builder.buildPartial();
                                }
                                break;
                            default:
                                // Unknown tags are skipped; a false result, on an end-group tag,
                                // ends the loop.
                                if (!input.skipField(tag)) {
                                    stop = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException exception) {
                        // Rethrown unchecked because dynamicMethod declares no checked exceptions;
                        // the partial message goes with it.
                        throw new RuntimeException(exception.setUnfinishedMessage(this));
                    } catch (IOException arg) {
                        throw new RuntimeException(new InvalidProtocolBufferException(arg.getMessage()).setUnfinishedMessage(this));
                    }
                }

                return DEFAULT_INSTANCE;
            case VISIT:
                visitor = (Visitor) arg0;
                tempMessage = (TextMessage) arg1;
                // For the string, presence means non-empty; for the header, the visitor judges
                // presence by non-null.
                this.text_ = visitor.visitString(this.text_.isEmpty() ^ true, this.text_, tempMessage.text_.isEmpty() ^ true, tempMessage.text_);
                this.header_ = visitor.visitMessage(this.header_, tempMessage.header_);
                INSTANCE = MergeFromVisitor.INSTANCE;
                return this;
            case GET_PARSER:
                // Double-checked under the class lock so that racing threads share a single
                // parser.
                if (PARSER == null) {
                    synchronized (TextMessage.class) {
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
        // -1 flags a size not yet computed. Once computed, the size is cached and returned
        // unchanged.
        int num = this.memoizedSerializedSize;
        if (num != -1) {
            return num;
        } else {
            num = 0;
            if (!this.text_.isEmpty()) {
                // For example, text "hey" is 3 UTF-8 bytes and costs 1 tag byte + 1 length byte +
                // 3 = 5.
                num = 0 + CodedOutputStream.computeStringSize(1, this.text_);
            }

            if (this.header_ != null) {
                num += CodedOutputStream.computeMessageSize(2, this.header_ == null ? DeviceInfo.DEFAULT_INSTANCE : this.header_);
            }

            this.memoizedSerializedSize = num;
            return num;
        }
    }

    @Override
    public void writeTo(CodedOutputStream outPut) throws IOException {
        // Writes in the same order and under the same conditions the size was counted with, so the
        // two agree.
        if (!this.text_.isEmpty()) {
            outPut.writeString(1, this.text_);
        }

        if (this.header_ != null) {
            outPut.writeMessage(2, this.header_ == null ? DeviceInfo.DEFAULT_INSTANCE : this.header_);
        }

    }
}
