package im;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;

public final class Message {
    private Message() {
    }

    public static final class MsgItem {
        private MsgItem() {
        }

        /**
         * Protobuf enum {@code im.Message.MsgItem.ContentType}
         */
        public static enum ContentType
            implements Internal.EnumLite {
          /**
           * <code>UNKNOWN = 0;</code>
           */
          UNKNOWN(0),
          /**
           * <pre>
           * 消息内容为字符串
           * </pre>
           *
           * <code>TEXT = 1;</code>
           */
          TEXT(1),
          /**
           * <code>IMAGE = 2;</code>
           */
          IMAGE(2),
          /**
           * <code>DOCUMENT = 3;</code>
           */
          DOCUMENT(3),
          /**
           * UNRECOGNIZED has no wire number of its own, so forNumber never returns it; -1 is only what
           * getNumber reports for it.
           */
          UNRECOGNIZED(-1),
          ;

          /**
           * <code>UNKNOWN = 0;</code>
           */
          public static final int UNKNOWN_VALUE = 0;
          /**
           * <pre>
           * 消息内容为字符串
           * </pre>
           *
           * <code>TEXT = 1;</code>
           */
          public static final int TEXT_VALUE = 1;
          /**
           * <code>IMAGE = 2;</code>
           */
          public static final int IMAGE_VALUE = 2;
          /**
           * <code>DOCUMENT = 3;</code>
           */
          public static final int DOCUMENT_VALUE = 3;


          @Override
          public final int getNumber() {
            return value;
          }

          /**
           * @deprecated Use {@link #forNumber(int)} instead.
           */
          @Deprecated
          public static Message.MsgItem.ContentType valueOf(int value) {
            return forNumber(value);
          }

          public static Message.MsgItem.ContentType forNumber(int value) {
            switch (value) {
              case 0: return UNKNOWN;
              case 1: return TEXT;
              case 2: return IMAGE;
              case 3: return DOCUMENT;
              // Any number outside 0..3, including -1, yields null rather than UNRECOGNIZED, so callers
              // must check for null.
              default: return null;
            }
          }

          public static Internal.EnumLiteMap<Message.MsgItem.ContentType>
              internalGetValueMap() {
            return internalValueMap;
          }
          public static final Internal.EnumLiteMap<
              Message.MsgItem.ContentType> internalValueMap =
                new Internal.EnumLiteMap<Message.MsgItem.ContentType>() {
                  @Override
                  public Message.MsgItem.ContentType findValueByNumber(int number) {
                    return Message.MsgItem.ContentType.forNumber(number);
                  }
                };


          /**
           * Wire number sent for this constant; getNumber returns it unchanged.
           */
          public final int value;

          private ContentType(int value) {
            this.value = value;
          }
        }
    }

    /**
     * Protobuf type {@code im.Message.ResultResp}
     */
    public static final class ResultResp extends
        GeneratedMessageLite<
            Message.ResultResp, Message.ResultResp.Builder> implements
        MessageLiteOrBuilder {
        public int getResultValue() {
            return result_;
        }

      public ResultResp() {
        // Starts as "" so the isEmpty checks in sizing, writing and VISIT never meet null.
        message_ = "";
      }
      /**
       * Protobuf enum {@code im.Message.ResultResp.Result}
       */
      public enum Result
          implements Internal.EnumLite {
        /**
         * <code>UNKNOWN = 0;</code>
         */
        UNKNOWN(0),
        /**
         * <code>SUCC = 1;</code>
         */
        SUCC(1),
        /**
         * <code>FAIL = 2;</code>
         */
        FAIL(2),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UNKNOWN = 0;</code>
         */
        public static final int UNKNOWN_VALUE = 0;
        /**
         * <code>SUCC = 1;</code>
         */
        public static final int SUCC_VALUE = 1;
        /**
         * <code>FAIL = 2;</code>
         */
        public static final int FAIL_VALUE = 2;


        @Override
        public final int getNumber() {
          return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Result valueOf(int value) {
          return forNumber(value);
        }

        public static Result forNumber(int value) {
          switch (value) {
            case 0: return UNKNOWN;
            case 1: return SUCC;
            case 2: return FAIL;
            default: return null;
          }
        }

        public static Internal.EnumLiteMap<Result>
            internalGetValueMap() {
          return internalValueMap;
        }
        public static final Internal.EnumLiteMap<
            Result> internalValueMap =
              new Internal.EnumLiteMap<Result>() {
                @Override
                public Result findValueByNumber(int number) {
                  return Result.forNumber(number);
                }
              };


        public final int value;

        private Result(int value) {
          this.value = value;
        }
      }

      public int result_;

      public String message_;

      @Override
      public int getSerializedSize() {
        // -1 means the size has not been computed yet; any other value is the cached size.
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }

        size = 0;
        // A field equal to its default (0 or "") is left out; writeTo skips exactly the same fields,
        // so this size matches the bytes written.
        if (result_ != Result.UNKNOWN.getNumber()) {
          size += CodedOutputStream.computeEnumSize(1, result_);
        }
        if (!message_.isEmpty()) {
          size += CodedOutputStream.computeStringSize(2, message_);
        }
        memoizedSerializedSize = size;
        return size;
      }

      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        if (result_ != Result.UNKNOWN.getNumber()) {
          output.writeEnum(1, result_);
        }
        if (!message_.isEmpty()) {
          output.writeString(2, message_);
        }
      }

      /**
       * Protobuf type {@code im.Message.ResultResp}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            Message.ResultResp, Builder> implements
          MessageLiteOrBuilder {
        public Builder() {
          super(DEFAULT_INSTANCE);
        }
      }
      @Override
      public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Message.ResultResp();
          }
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            Message.ResultResp other = (Message.ResultResp) arg1;
            // A non-zero number counts as set on that side.
            result_ = visitor.visitInt(result_ != 0, result_,
                other.result_ != 0, other.result_);
            message_ = visitor.visitString(!message_.isEmpty(), message_,
                !other.message_.isEmpty(), other.message_);
            if (visitor == MergeFromVisitor
                .INSTANCE) {

            }
            return this;
          }
          case MERGE_FROM_STREAM: {
            CodedInputStream input = (CodedInputStream) arg0;
            ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
            try {
              boolean done = false;
              while (!done) {
                int tag = input.readTag();
                // Java matches cases by value, so placing default first does not change which tag goes
                // where.
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  default: {
                    // skipField returns false on an end-group tag, which stops parsing.
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                  // Tag 8 is field 1 with varint wire type (1 << 3 | 0); tag 18 is field 2,
                  // length-delimited (2 << 3 | 2).
                  case 8: {
                    int rawValue = input.readEnum();

                    // The raw number is stored unchecked, so numbers outside Result are kept, and
                    // Result.forNumber gives null for them.
                    result_ = rawValue;
                    break;
                  }
                  case 18: {
                    // Input that is not valid UTF-8 fails here with InvalidProtocolBufferException.
                    String s = input.readStringRequireUtf8();

                    message_ = s;
                    break;
                  }
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so the parse error is wrapped, carrying
              // the partly filled message.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException(
                  new InvalidProtocolBufferException(e.getMessage())
                      .setUnfinishedMessage(this));
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Double-checked locking; the second check stops two threads each building a parser, and
            // it relies on PARSER being volatile.
            if (PARSER == null) {    synchronized (Message.ResultResp.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }


      public static final Message.ResultResp DEFAULT_INSTANCE;
      static {
        Message.ResultResp defaultInstance = new Message.ResultResp();
        // Frozen before it is published, so every holder sees the same unchangeable defaults.
        defaultInstance.makeImmutable();
        DEFAULT_INSTANCE = defaultInstance;
      }

      public static volatile Parser<Message.ResultResp> PARSER;
    }
}
