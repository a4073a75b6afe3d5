/*
 * Protobuf-lite message made of two nested messages, Header and Footer, as fields 1 and 2, and
 * three strings, title, color and note, as fields 3 to 5. A nested field counts as present when
 * non-null, a string when non-empty; getSerializedSize and writeTo apply the same tests in the
 * same field order, and the size is cached in memoizedSerializedSize. When parsing, a nested
 * message that appears more than once is merged into the earlier one instead of replacing it.
 * dynamicMethod serves the GeneratedMessageLite base class, and the frozen defaultInstance seeds
 * ContentBuilder and the shared parser.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class WhiteboardContent extends GeneratedMessageLite<WhiteboardContent, WhiteboardContent.ContentBuilder> implements WhiteboardContentOrBuilder {
    public static final WhiteboardContent defaultInstance;
    /**
     * Null means absent; a non-null Header with no fields set is still written.
     */
    public Header header_;
    public Footer footer_;
    /**
     * The three strings start as the empty string so presence checks can call isEmpty() without a
     * null test.
     */
    public String title_ = "";
    public String color_ = "";
    public String note_ = "";
    /**
     * Created lazily under the class lock in GET_PARSER; volatile makes the double check see a
     * complete object.
     */
    public static volatile Parser<WhiteboardContent> parser;

    public static final class ContentBuilder extends
            GeneratedMessageLite.Builder<WhiteboardContent, WhiteboardContent.ContentBuilder> implements
            WhiteboardContentOrBuilder {
        public ContentBuilder() {
            super(defaultInstance);
        }
    }

    static {
        defaultInstance = new WhiteboardContent();
        // Frozen once at class load; builders and the parser start from it, so it must never be
        // mutated.
        defaultInstance.makeImmutable();
    }

    public Header getHeader() {
        // Callers get Header.DEFAULT_INSTANCE instead of null when no header is set.
        return header_ == null ? Header.DEFAULT_INSTANCE : header_;
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // A value of -1 means not yet computed; fields must not change after the first call or the
        // cached count goes stale.
        if (size != -1) return size;

        size = 0;
        if (header_ != null) {
            // Example: a non-null header with no fields set still costs 2 bytes, one tag byte and
            // a zero length byte.
            size += CodedOutputStream
                    .computeMessageSize(1, getHeader());
        }
        if (footer_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, footer_ == null ? Footer.DEFAULT_INSTANCE : footer_);
        }
        if (!title_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, title_);
        }
        if (!color_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, color_);
        }
        if (!note_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, note_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (header_ != null) {
            // Fields go out in ascending number order, under the same conditions as in
            // getSerializedSize.
            output.writeMessage(1, getHeader());
        }
        if (footer_ != null) {
            output.writeMessage(2, footer_ == null ? Footer.DEFAULT_INSTANCE : footer_);
        }
        if (!title_.isEmpty()) {
            output.writeString(3, title_);
        }
        if (!color_.isEmpty()) {
            output.writeString(4, color_);
        }
        if (!note_.isEmpty()) {
            output.writeString(5, note_);
        }
    }

    /**
     * Like getNote and getColor, returns the empty string for a field that was absent from the
     * input.
     */
    public String getTitle() {
        return title_;
    }

    public String getNote() {
        return note_;
    }

    public String getColor() {
        return color_;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new WhiteboardContent();
            }
            case IS_INITIALIZED: {
                // A non-null result reports the message as initialized; nothing is required.
                return defaultInstance;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new ContentBuilder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                WhiteboardContent other = (WhiteboardContent) arg1;
                // With the merge visitor, two non-null nested messages are combined field by
                // field, while a null side takes the other side's value.
                header_ = (Header) visitor.visitMessage(header_, other.header_);
                footer_ = (Footer) visitor.visitMessage(footer_, other.footer_);
                title_ = visitor.visitString(!title_.isEmpty(), title_,
                        !other.title_.isEmpty(), other.title_);
                color_ = visitor.visitString(!color_.isEmpty(), color_,
                        !other.color_.isEmpty(), other.color_);
                note_ = visitor.visitString(!note_.isEmpty(), note_,
                        !other.note_.isEmpty(), other.note_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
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
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1, wire type 2. If a header was already read, the
                            // new one is merged into a builder of the old, so a header sent twice
                            // yields both sets of fields, later non-default values winning.
                            case 10: {
                                Header.HeaderBuilder subBuilder = null;
                                if (header_ != null) {
                                    subBuilder = header_.toBuilder();
                                }
                                header_ = input.readMessage(Header.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(header_);
                                    // buildPartial skips the required-field check that build()
                                    // would apply.
                                    header_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tag 18 is field 2, merged into any earlier footer the same way as
                            // the header.
                            case 18: {
                                Footer.FooterBuilder subBuilder = null;
                                if (footer_ != null) {
                                    subBuilder = footer_.toBuilder();
                                }
                                footer_ = input.readMessage(Footer.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(footer_);
                                    footer_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Tags 26, 34 and 42 are fields 3, 4 and 5 as length-delimited UTF-8
                            // strings; a repeated string simply replaces the earlier one.
                            case 26: {
                                String s = input.readStringRequireUtf8();

                                title_ = s;
                                break;
                            }
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                color_ = s;
                                break;
                            }
                            case 42: {
                                String s = input.readStringRequireUtf8();

                                note_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so errors are wrapped in
                        // RuntimeException together with the partly parsed message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // MERGE_FROM_STREAM has no return, so after its loop control falls through to this
            // case.
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                if (parser == null) {
                    synchronized (WhiteboardContent.class) {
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
