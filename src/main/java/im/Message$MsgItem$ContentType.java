package im;

import com.google.protobuf.Internal;

/**
 * Protobuf enum {@code im.Message.MsgItem.ContentType}
 */
public enum Message$MsgItem$ContentType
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
  public static Message$MsgItem$ContentType valueOf(int value) {
    return forNumber(value);
  }

  public static Message$MsgItem$ContentType forNumber(int value) {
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

  public static Internal.EnumLiteMap<Message$MsgItem$ContentType>
      internalGetValueMap() {
    return internalValueMap;
  }
  public static final Internal.EnumLiteMap<
      Message$MsgItem$ContentType> internalValueMap =
        new Internal.EnumLiteMap<Message$MsgItem$ContentType>() {
          @Override
          public Message$MsgItem$ContentType findValueByNumber(int number) {
            return Message$MsgItem$ContentType.forNumber(number);
          }
        };


  /**
   * Wire number sent for this constant; getNumber returns it unchanged.
   */
  public final int value;

  private Message$MsgItem$ContentType(int value) {
    this.value = value;
  }
}
