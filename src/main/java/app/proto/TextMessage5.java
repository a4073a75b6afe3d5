/*
 * Implements a protobuf-lite message carrying one string, text, as field 1, empty by default. The
 * library calls dynamicMethod to build instances and builders, merge one message into another,
 * parse from a stream and fetch the shared parser. writeTo and getSerializedSize encode text only
 * when it is non-empty. The builder declares no setters of its own.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TextMessage5 extends GeneratedMessageLite<TextMessage5, TextMessage5.TextMessageBuilder>
    implements TextMessageOrBuilder5 {
    /**
     * Created lazily on the first GET_PARSER call; volatile so the double-checked lock publishes
     * it fully.
     */
    public static volatile Parser<TextMessage5> PARSER;
    public static final TextMessage5 DEFAULT_INSTANCE = new TextMessage5();
    public String text;

    static {
        // Frozen at class load, before any builder copies it or the parser uses it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class TextMessageBuilder extends Builder<TextMessage5, TextMessageBuilder> implements TextMessageOrBuilder5 {
        public TextMessageBuilder() {
            super(TextMessage5.DEFAULT_INSTANCE);
        }

    }

    public TextMessage5() {
        this.text = "";
    }

    /**
     * An empty text produces no output at all.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.text.isEmpty()) {
            output.writeString(1, this.getText());
        }
    }

    /**
     * Cached after the first computation in memoizedSerializedSize, where -1 means not yet known;
     * text "hi" costs 1 tag byte + 1 length byte + 2 bytes = 4.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (!this.text.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, this.getText());
            }
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    public String getText() {
        return this.text;
    }

    public final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
        boolean done = false;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TextMessage5();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new TextMessageBuilder();
            case VISIT:
                Visitor visitor = (Visitor) arg1;
                TextMessage5 other = (TextMessage5) arg2;
                // Incoming non-empty text replaces ours; empty incoming text leaves ours
                // untouched.
                this.text = visitor.visitString(!this.text.isEmpty(), this.text, !other.text.isEmpty(), other.text);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg1;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
                // Reads until tag 0 (end of input) or an end-group tag, which makes skipField
                // return false.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 means field 1 with length-delimited wire type; the string
                            // must be valid UTF-8 or parsing fails.
                            if (tag == 10) {
                                this.text = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Checked parse errors are rethrown unchecked, carrying the partly filled
                        // message.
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
                    synchronized (TextMessage5.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached only after MERGE_FROM_STREAM, whose parsed fields are already stored in this.
        return DEFAULT_INSTANCE;
    }
}
