/*
 * Holds two strings, username and password, as a protobuf lite message; Request and Response parse
 * it through parser() when they meet their field 1. Builder setters call copyOnWrite and then the
 * static setters, which reject null. dynamicMethod handles merging, reading fields 1 and 2 from a
 * stream and lazily creating the parser; getSerializedSize and writeTo emit only non-empty
 * strings, and the size is cached.
 */
package app.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Session extends GeneratedMessageLite<Session, Session.Builder> implements SessionOrBuilder {
    public static final Session DEFAULT_INSTANCE = new Session();
    public static volatile Parser<Session> PARSER = null;
    /**
     * Never null; an empty string means unset, so it is not written and does not override another
     * value in a merge.
     */
    public String username_ = "";
    public String password_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * The static setters write directly into the given message; Builder calls them only after
     * copyOnWrite. Null throws NullPointerException, which keeps both fields non-null.
     */
    public static void setUsername(Session message, String username) {
        if (username == null) {
            throw new NullPointerException();
        }
        message.username_ = username;
    }

    public static void setPassword(Session message, String password) {
        if (password == null) {
            throw new NullPointerException();
        }
        message.password_ = password;
    }


    /**
     * Returns the shared immutable empty Session, the same object that Request and Response fall
     * back to when sizing or writing.
     */
    public static Session getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    /**
     * Each setter copies the message on write before changing it and returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Session, Builder> implements SessionOrBuilder {
        public Builder() {
            super(Session.DEFAULT_INSTANCE);
        }

        public Builder setPassword(String password) {
            copyOnWrite();
            Session.setPassword(instance, password);
            return this;
        }

        public Builder setUsername(String username) {
            copyOnWrite();
            Session.setUsername(instance, username);
            return this;
        }
    }

    /**
     * Same dispatch as the other messages here; cases that break leave the switch to return
     * DEFAULT_INSTANCE.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Session();
            case NEW_BUILDER:
                return new Builder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            // Each string is taken from other only when other's value is non-empty, so merging
            // {"u", ""} with {"", "p"} gives {"u", "p"}.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Session other = (Session) arg1;
                this.username_ = visitor.visitString(!this.username_.isEmpty(), this.username_, !other.username_.isEmpty(), other.username_);
                this.password_ = visitor.visitString(!this.password_.isEmpty(), this.password_, !other.password_.isEmpty(), other.password_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                boolean done = false;
                while (!done) {
                    try {
                        // Tag 10 is field 1 (username) and 18 is field 2 (password), both
                        // length-delimited; 0 ends the input, and other fields are skipped and not
                        // kept.
                        int tag = ((CodedInputStream) arg0).readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.username_ = ((CodedInputStream) arg0).readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.password_ = ((CodedInputStream) arg0).readStringRequireUtf8();
                            } else if (!((CodedInputStream) arg0).skipField(tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Session.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Cached with -1 meaning not yet computed. Example: username "ab" and password "xyz" give (1 +
     * 1 + 2) + (1 + 1 + 3) = 9 bytes.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.username_.isEmpty()) {
            size2 = 0 + CodedOutputStream.computeStringSize(1, this.username_);
        }
        if (!this.password_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, this.password_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Uses the same non-empty tests as getSerializedSize, so the bytes written match the cached
     * size.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.username_.isEmpty()) {
            output.writeString(1, this.username_);
        }
        if (!this.password_.isEmpty()) {
            output.writeString(2, this.password_);
        }
    }

    /**
     * Starts a Builder from the empty default; the cast relies on NEW_BUILDER creating this
     * Builder type.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Returns the shared parser by way of GET_PARSER, creating it on first use; Request and
     * Response pass it to readMessage for their field 1.
     */
    public static Parser<Session> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
