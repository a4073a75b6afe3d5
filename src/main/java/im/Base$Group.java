package im;

/**
 * Protobuf enum {@code im.Group}
 */
public enum Base$Group
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>GroupUndefined = 0;</code>
   */
  GroupUndefined(0),
  /**
   * <pre>
   * Group Control
   * </pre>
   *
   * <code>Control = 1;</code>
   */
  Control(1),
  /**
   * <pre>
   * Group Message
   * </pre>
   *
   * <code>Message = 2;</code>
   */
  Message(2),
  /**
   * Holds -1, which has no case in forNumber, so looking up this constant by its own number
   * returns null.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>GroupUndefined = 0;</code>
   */
  public static final int GroupUndefined_VALUE = 0;
  /**
   * <pre>
   * Group Control
   * </pre>
   *
   * <code>Control = 1;</code>
   */
  public static final int Control_VALUE = 1;
  /**
   * <pre>
   * Group Message
   * </pre>
   *
   * <code>Message = 2;</code>
   */
  public static final int Message_VALUE = 2;


  @java.lang.Override
  public final int getNumber() {
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static Base$Group valueOf(int value) {
    return forNumber(value);
  }

  public static Base$Group forNumber(int value) {
    switch (value) {
      case 0: return GroupUndefined;
      case 1: return Control;
      case 2: return Message;
      // Any number other than 0, 1 or 2 gives null, including -1, so UNRECOGNIZED never comes back
      // from this lookup.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Base$Group>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Runtime lookups go through forNumber, so they also get null for unknown numbers.
   */
  public static final com.google.protobuf.Internal.EnumLiteMap<
      Base$Group> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Base$Group>() {
          @java.lang.Override
          public Base$Group findValueByNumber(int number) {
            return Base$Group.forNumber(number);
          }
        };


  public final int value;

  private Base$Group(int value) {
    this.value = value;
  }

  // @@protoc_insertion_point(enum_scope:im.Group)
}
