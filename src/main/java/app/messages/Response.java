/*
 * Holds an optional Session and a message string as a protobuf lite message that the shown code
 * only reads: Builder adds no setters, and parseFrom turns a byte array into a Response. The
 * parser fills fields through the MERGE_FROM_STREAM case of dynamicMethod, which merges repeated
 * Session fields and hands their bytes to Session.parser(). getSerializedSize and writeTo cover
 * field numbers 1 and 3 with matching skip tests, and the size is cached after the first
 * computation.
 */
package app.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Response extends GeneratedMessageLite<Response, Response.Builder> implements ResponseOrBuilder {
    public static final Response DEFAULT_INSTANCE = new Response();
    public static volatile Parser<Response> PARSER = null;
    /**
     * Null means the response carried no session; it is then neither counted nor written.
     */
    public Session session_;
    /**
     * Never null; an empty string means unset and is not written.
     */
    public String message_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }


    /**
     * Throws InvalidProtocolBufferException when data is not a valid encoding, including string
     * bytes that are not UTF-8; an empty array yields a message with no session and an empty
     * string.
     */
    public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    /**
     * Adds no setters of its own; it only ties the builder to DEFAULT_INSTANCE.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Response, Builder> implements ResponseOrBuilder {
        public Builder() {
            super(Response.DEFAULT_INSTANCE);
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
                return new Response();
            case NEW_BUILDER:
                return new Builder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            // session_ is combined by visitMessage, and message_ is taken from other only when
            // other's string is non-empty.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Response other = (Response) arg1;
                this.session_ = (Session) visitor.visitMessage(this.session_, other.session_);
                this.message_ = visitor.visitString(!this.message_.isEmpty(), this.message_, !other.message_.isEmpty(), other.message_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                boolean done = false;
                while (!done) {
                    try {
                        // Only tags 10 (field 1, the length-delimited Session) and 26 (field 3, a
                        // string) are read; field 2 or any other number is skipped and dropped.
                        int tag = ((CodedInputStream) arg0).readTag();
                        if (tag != 0) {
                            // A repeated Session field is merged on top of the held one, so later
                            // non-empty fields win and earlier ones otherwise survive.
                            if (tag == 10) {
                                Session.Builder subBuilder = null;
                                if (this.session_ != null) {
                                    subBuilder = (Session.Builder) this.session_.toBuilder();
                                }
                                this.session_ = (Session) ((CodedInputStream) arg0).readMessage((Parser) Session.parser(), (ExtensionRegistryLite) arg1);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.session_);
                                    this.session_ = (Session) subBuilder.buildPartial();
                                }
                            } else if (tag == 26) {
                                this.message_ = ((CodedInputStream) arg0).readStringRequireUtf8();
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
            // Double-checked locking on the class builds the single shared parser on first
            // request.
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Response.class) {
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
     * Cached with -1 meaning not yet computed. Example: message "ok" alone costs 1 tag byte, 1
     * length byte and 2 data bytes, 4 in all.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.session_ != null) {
            Session session = this.session_;
            if (session == null) {
                session = Session.DEFAULT_INSTANCE;
            }
            size2 = 0 + CodedOutputStream.computeMessageSize(1, session);
        }
        if (!this.message_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(3, this.message_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Must write the same fields that getSerializedSize counts, field 1 before field 3.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.session_ != null) {
            Session session = this.session_;
            if (session == null) {
                session = Session.DEFAULT_INSTANCE;
            }
            output.writeMessage(1, session);
        }
        if (!this.message_.isEmpty()) {
            output.writeString(3, this.message_);
        }
    }
}
