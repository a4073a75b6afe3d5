/*
 * Holds two UTF-8 strings in fields 1 and 2 and a 32-bit integer in field 3, and converts them to
 * and from the protobuf wire format. Empty strings and a zero count are treated as unset: they are
 * neither written nor counted in the size, and a merging visitor does not copy them over set
 * values. dynamicMethod serves the protobuf-lite runtime for merge, parse, new instances, builders
 * and the shared parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TextPairMessage extends
        GeneratedMessageLite<TextPairMessage, TextPairMessage.Builder> implements
        TextPairOrBuilder {
    public static final TextPairMessage DEFAULT_INSTANCE;
    public static volatile Parser<TextPairMessage> PARSER;
    public int count_;
    /**
     * Starts non-empty-safe as a non-null string, and parsing only stores strings it has read, so
     * the isEmpty calls cannot throw.
     */
    public String name_ = "";
    public String label_ = "";

    @Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; after that the stored value is returned
        // unchanged.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.name_.isEmpty()) {
            size = CodedOutputStream.computeStringSize(1, this.name_) + 0;
        }
        if (!this.label_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.label_);
        }
        // Example: count 300 takes 1 tag byte plus a 2-byte varint, so 3; a negative count is
        // sign-extended to a 10-byte varint, so -1 costs 11.
        if (this.count_ != 0) {
            size += CodedOutputStream.computeInt32Size(3, this.count_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.name_.isEmpty()) {
            output.writeString(1, this.name_);
        }
        if (!this.label_.isEmpty()) {
            output.writeString(2, this.label_);
        }
        // Mirrors the conditions in getSerializedSize so the written bytes match the cached size.
        if (this.count_ != 0) {
            output.writeInt32(3, this.count_);
        }
    }

    public String getLabel() {
        return this.label_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        // cases follow the ordinal order of MethodToInvoke
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                Visitor visitor = (Visitor) arg0;
                TextPairMessage message = (TextPairMessage) arg1;
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !message.name_.isEmpty(), message.name_);
                this.label_ = visitor.visitString(!this.label_.isEmpty(), this.label_, !message.label_.isEmpty(), message.label_);
                // Zero counts as unset here, so merging a message whose count is 0 leaves this
                // count as it was.
                this.count_ = visitor.visitInt(this.count_ != 0, this.count_, message.count_ != 0, message.count_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            case 2:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensions = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags 10 and 18 are fields 1 and 2 length-delimited, 24 is field 3 as a
                        // varint, and 0 ends the input.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                // Invalid UTF-8 throws InvalidProtocolBufferException, which is
                                // rethrown below with the partial message attached.
                                this.name_ = input.readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.label_ = input.readStringRequireUtf8();
                            } else if (tag == 24) {
                                this.count_ = input.readInt32();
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
            case 3:
                return null;
            case 4:
                return new TextPairMessage();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // The inner null check under the class lock ensures only one parser is built.
                if (PARSER == null) {
                    synchronized (TextPairMessage.class) {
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
        // Frozen so the default that Builder starts from cannot be changed by a merge or parse.
        DEFAULT_INSTANCE = new TextPairMessage();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Declares no setters; changes go through the base builder's merge methods.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<TextPairMessage, Builder> implements TextPairOrBuilder {
        public Builder() {
            super(TextPairMessage.DEFAULT_INSTANCE);
        }
    }
}
