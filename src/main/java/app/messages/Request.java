/*
 * Carries an optional Session sub-message, two strings and a long timestamp as a protobuf lite
 * message. It is built through a Builder whose setters copy on write and then call the static
 * setters. dynamicMethod serves the runtime: it merges in another Request, reads fields from a
 * CodedInputStream (merging a repeated Session field into the one already held) and lazily creates
 * the shared parser. getSerializedSize and writeTo emit only non-default fields, in field-number
 * order, and the size is cached after first use. The bytes of the Session field are parsed by
 * Session.parser().
 */
package app.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Request extends GeneratedMessageLite<Request, Request.Builder> implements RequestOrBuilder {
    public static final Request DEFAULT_INSTANCE = new Request();
    public static volatile Parser<Request> PARSER = null;
    /**
     * Null means absent, so the session is then neither counted nor written.
     */
    public Session session_;
    /**
     * Zero means unset and is not written; the value is encoded as unsigned, so a negative value
     * takes the full ten varint bytes.
     */
    public long time_;
    public String clientId_ = "";
    public String deviceId_ = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * The static setters write into the given message directly; Builder calls them only after
     * copyOnWrite. All but setTimestamp throw NullPointerException on null, which keeps the
     * strings non-null and leaves null to mean only a missing session.
     */
    public static void setSession(Request message, Session session) {
        if (session == null) {
            throw new NullPointerException();
        }
        message.session_ = session;
    }

    public static void setDeviceId(Request message, String deviceId) {
        if (deviceId == null) {
            throw new NullPointerException();
        }
        message.deviceId_ = deviceId;
    }

    public static void setClientId(Request message, String clientId) {
        if (clientId == null) {
            throw new NullPointerException();
        }
        message.clientId_ = clientId;
    }

    /**
     * Accepts any long; zero then reads as unset on the wire.
     */
    public static void setTimestamp(Request message, long time) {
        message.time_ = time;
    }


    /**
     * Starts a Builder from the empty default; the cast relies on NEW_BUILDER creating this
     * Builder type.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Each setter calls copyOnWrite before changing anything, so DEFAULT_INSTANCE and messages
     * already built stay untouched, and then returns this.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Request, Builder> implements RequestOrBuilder {
        public Builder() {
            super(Request.DEFAULT_INSTANCE);
        }

        public Builder setSession(Session value) {
            copyOnWrite();
            Request.setSession(instance, value);
            return this;
        }

        public Builder setDeviceId(String value) {
            copyOnWrite();
            Request.setDeviceId(instance, value);
            return this;
        }

        public Builder setClientId(String value) {
            copyOnWrite();
            Request.setClientId(instance, value);
            return this;
        }

        public Builder setTimestamp(long value) {
            copyOnWrite();
            Request.setTimestamp(instance, value);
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
                return new Request();
            case NEW_BUILDER:
                return new Builder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            // session_ is combined by visitMessage; the other fields pass non-empty or non-zero
            // presence flags, so a merge takes other's value only where it is set.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Request other = (Request) arg1;
                this.session_ = (Session) visitor.visitMessage(this.session_, other.session_);
                this.clientId_ = visitor.visitString(!this.clientId_.isEmpty(), this.clientId_, !other.clientId_.isEmpty(), other.clientId_);
                this.deviceId_ = visitor.visitString(!this.deviceId_.isEmpty(), this.deviceId_, !other.deviceId_.isEmpty(), other.deviceId_);
                long mine = this.time_;
                boolean hasMine = mine != 0;
                long theirs = other.time_;
                this.time_ = visitor.visitLong(hasMine, mine, theirs != 0, theirs);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                boolean done = false;
                while (!done) {
                    try {
                        // Tags: 10 is field 1 length-delimited (the Session), 18 and 26 are fields
                        // 2 and 3 as strings, and 32 is field 4 as a varint (4 × 8 + 0).
                        int tag = ((CodedInputStream) arg0).readTag();
                        if (tag != 0) {
                            // A Session field that appears more than once is merged, not replaced:
                            // the held session is copied into a builder, the new one is parsed,
                            // and it is merged on top. Later non-empty fields win and earlier ones
                            // otherwise survive, so username "u" followed by password "p" yields
                            // both.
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
                            } else if (tag == 18) {
                                this.clientId_ = ((CodedInputStream) arg0).readStringRequireUtf8();
                            } else if (tag == 26) {
                                this.deviceId_ = ((CodedInputStream) arg0).readStringRequireUtf8();
                            } else if (tag == 32) {
                                // Read as an unsigned 64-bit value into a long, so values above
                                // Long.MAX_VALUE come out negative.
                                this.time_ = ((CodedInputStream) arg0).readUInt64();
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
            // The inner null check under the class lock makes sure only one parser is ever
            // created.
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Request.class) {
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
     * Cached in memoizedSerializedSize, with -1 meaning not yet computed. Example: clientId "ab"
     * and time 300 give (1 + 1 + 2) + (1 + 2) = 7 bytes, since 300 needs two varint bytes.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // computeMessageSize adds the tag and a length prefix to the session's own size, so a
        // session holding only username "ab" costs 4 inner bytes and 6 in all.
        if (this.session_ != null) {
            Session session = this.session_;
            if (session == null) {
                session = Session.DEFAULT_INSTANCE;
            }
            size2 = 0 + CodedOutputStream.computeMessageSize(1, session);
        }
        if (!this.clientId_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, this.clientId_);
        }
        if (!this.deviceId_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(3, this.deviceId_);
        }
        // A zero time is skipped, matching the presence test used in merges.
        long time = this.time_;
        if (time != 0) {
            size2 += CodedOutputStream.computeUInt64Size(4, time);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Must emit exactly the fields getSerializedSize counts, in the same field-number order.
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
        if (!this.clientId_.isEmpty()) {
            output.writeString(2, this.clientId_);
        }
        if (!this.deviceId_.isEmpty()) {
            output.writeString(3, this.deviceId_);
        }
        long time = this.time_;
        if (time != 0) {
            output.writeUInt64(4, time);
        }
    }
}
