package app.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * A chat member: user id is field 1 and nickname is field 2, both UTF-8 strings, where "" means
 * unset.
 */
public final class UserInfo2 extends GeneratedMessageLite<UserInfo2, UserInfo2.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    public static final UserInfo2 DEFAULT_INSTANCE = new UserInfo2();
    public static volatile Parser<UserInfo2> PARSER = null;
    public String id = "";
    public String name = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Rejects null because the serializing and merge code call isEmpty() on both fields.
     */
    public static void setUserId(UserInfo2 message, String id) {
        if (id == null) {
            throw new NullPointerException();
        }
        message.id = id;
    }

    public static void setNickname(UserInfo2 message, String name) {
        if (name == null) {
            throw new NullPointerException();
        }
        message.name = name;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserInfo2, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        public Builder() {
            super(UserInfo2.DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite runs before each change, so messages already built from this Builder stay
         * unchanged.
         */
        public Builder setNickname(String name) {
            copyOnWrite();
            UserInfo2.setNickname(instance, name);
            return this;
        }

        public Builder setUserId(String id) {
            copyOnWrite();
            UserInfo2.setUserId(instance, id);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserInfo2();
            case NEW_BUILDER:
                return new Builder();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                UserInfo2 other = (UserInfo2) arg1;
                this.id = visitor.visitString(!this.id.isEmpty(), this.id, !other.id.isEmpty(), other.id);
                this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                boolean done = false;
                while (!done) {
                    try {
                        int tag = ((CodedInputStream) arg0).readTag();
                        if (tag != 0) {
                            if (tag == 10) {
                                this.id = ((CodedInputStream) arg0).readStringRequireUtf8();
                            } else if (tag == 18) {
                                this.name = ((CodedInputStream) arg0).readStringRequireUtf8();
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
                    synchronized (UserInfo2.class) {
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

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!this.id.isEmpty()) {
            size2 = 0 + CodedOutputStream.computeStringSize(1, this.id);
        }
        if (!this.name.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, this.name);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.id.isEmpty()) {
            output.writeString(1, this.id);
        }
        if (!this.name.isEmpty()) {
            output.writeString(2, this.name);
        }
    }

    /**
     * Every Builder starts from the frozen empty default instance.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static UserInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UserInfo2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
