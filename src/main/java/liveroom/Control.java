package liveroom;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Control-group (group 1) messages and enums of the liveroom protocol.
 */
public final class Control {
    private Control() {
    }

    /** Microphone or camera state of a member. */
    public static enum MediaStatus implements Internal.EnumLite {
        M_Unknown(0),
        M_Open(1),
        M_Close(2),
        UNRECOGNIZED(-1);

        private final int value;

        MediaStatus(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        /** Returns null for a number without a constant. */
        public static MediaStatus forNumber(int value) {
            switch (value) {
                case 0:
                    return M_Unknown;
                case 1:
                    return M_Open;
                case 2:
                    return M_Close;
                default:
                    return null;
            }
        }
    }

    /** Numbers match RTMDataAdapter.ClientState values. */
    public static enum ClientStatus implements Internal.EnumLite {
        StatusUndefined(0),
        Foreground(1),
        Background(2),
        AnswerPhone(3),
        ProgramCrash(4),
        UNRECOGNIZED(-1);

        private final int value;

        ClientStatus(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        /** Returns null for a number without a constant. */
        public static ClientStatus forNumber(int value) {
            switch (value) {
                case 0:
                    return StatusUndefined;
                case 1:
                    return Foreground;
                case 2:
                    return Background;
                case 3:
                    return AnswerPhone;
                case 4:
                    return ProgramCrash;
                default:
                    return null;
            }
        }
    }

    /** What a Mute or MuteCancel packet turns off or on. */
    public static enum MuteType implements Internal.EnumLite {
        MuteTypeUndefined(0),
        Audio(1),
        Video(2),
        UNRECOGNIZED(-1);

        private final int value;

        MuteType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        /** Returns null for a number without a constant. */
        public static MuteType forNumber(int value) {
            switch (value) {
                case 0:
                    return MuteTypeUndefined;
                case 1:
                    return Audio;
                case 2:
                    return Video;
                default:
                    return null;
            }
        }
    }

    /**
     * Teacher answer to a raised hand (type 106).
     */
    public static final class HandsupAck extends GeneratedMessageLite<HandsupAck, HandsupAck.Builder> implements MessageLiteOrBuilder {
        /** A value of 2 is agree. */
        public static enum Result implements Internal.EnumLite {
            ResultUndefined(0),
            Refused(1),
            Agree(2),
            UNRECOGNIZED(-1);

            private final int value;

            Result(int value) {
                this.value = value;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            /** Returns null for a number without a constant. */
            public static Result forNumber(int value) {
                switch (value) {
                    case 0:
                        return ResultUndefined;
                    case 1:
                        return Refused;
                    case 2:
                        return Agree;
                    default:
                        return null;
                }
            }
        }

        public static final HandsupAck DEFAULT_INSTANCE;
        public static volatile Parser<HandsupAck> PARSER;
        public String userId_ = "";
        public int result_;

        public String getUserId() {
            return this.userId_;
        }

        public int getResultValue() {
            return this.result_;
        }

        /** An unknown number reads as UNRECOGNIZED, while result_ keeps it. */
        public Result getResult() {
            Result result = Result.forNumber(this.result_);
            return result == null ? Result.UNRECOGNIZED : result;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!this.userId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, this.userId_);
            }
            if (this.result_ != 0) {
                size += CodedOutputStream.computeEnumSize(2, this.result_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.userId_.isEmpty()) {
                output.writeString(1, this.userId_);
            }
            if (this.result_ != 0) {
                output.writeEnum(2, this.result_);
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<HandsupAck, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setUserId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.userId_ = value;
                return this;
            }

            public Builder setResult(Result value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.result_ = value.getNumber();
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new HandsupAck();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    HandsupAck other = (HandsupAck) arg1;
                    this.userId_ = visitor.visitString(!this.userId_.isEmpty(), this.userId_, !other.userId_.isEmpty(), other.userId_);
                    this.result_ = visitor.visitInt(this.result_ != 0, this.result_, other.result_ != 0, other.result_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    this.userId_ = input.readStringRequireUtf8();
                                    break;
                                case 16:
                                    this.result_ = input.readEnum();
                                    break;
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (HandsupAck.class) {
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
            DEFAULT_INSTANCE = new HandsupAck();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * Student answer to a teacher invitation (type 111).
     */
    public static final class TeacherInviteAck extends GeneratedMessageLite<TeacherInviteAck, TeacherInviteAck.Builder> implements MessageLiteOrBuilder {
        /** A value of 2 is agree. */
        public static enum Result implements Internal.EnumLite {
            ResultUndefined(0),
            Refused(1),
            Agree(2),
            UNRECOGNIZED(-1);

            private final int value;

            Result(int value) {
                this.value = value;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            /** Returns null for a number without a constant. */
            public static Result forNumber(int value) {
                switch (value) {
                    case 0:
                        return ResultUndefined;
                    case 1:
                        return Refused;
                    case 2:
                        return Agree;
                    default:
                        return null;
                }
            }
        }

        public static final TeacherInviteAck DEFAULT_INSTANCE;
        public static volatile Parser<TeacherInviteAck> PARSER;
        public String userId_ = "";
        public int result_;

        public String getUserId() {
            return this.userId_;
        }

        /** An unknown number reads as UNRECOGNIZED, while result_ keeps it. */
        public Result getResult() {
            Result result = Result.forNumber(this.result_);
            return result == null ? Result.UNRECOGNIZED : result;
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!this.userId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, this.userId_);
            }
            if (this.result_ != 0) {
                size += CodedOutputStream.computeEnumSize(2, this.result_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.userId_.isEmpty()) {
                output.writeString(1, this.userId_);
            }
            if (this.result_ != 0) {
                output.writeEnum(2, this.result_);
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<TeacherInviteAck, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder setUserId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.userId_ = value;
                return this;
            }

            public Builder setResult(Result value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.result_ = value.getNumber();
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TeacherInviteAck();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    TeacherInviteAck other = (TeacherInviteAck) arg1;
                    this.userId_ = visitor.visitString(!this.userId_.isEmpty(), this.userId_, !other.userId_.isEmpty(), other.userId_);
                    this.result_ = visitor.visitInt(this.result_ != 0, this.result_, other.result_ != 0, other.result_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite registry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    this.userId_ = input.readStringRequireUtf8();
                                    break;
                                case 16:
                                    this.result_ = input.readEnum();
                                    break;
                                default:
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (TeacherInviteAck.class) {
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
            DEFAULT_INSTANCE = new TeacherInviteAck();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }
}
