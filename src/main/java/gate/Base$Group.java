package gate;

import com.google.protobuf.Internal;

public enum Base$Group implements Internal.EnumLite {
  GroupUndefined(0),
  Behavior(1),
  UNRECOGNIZED(-1),
  ;

  /**
   * These numbers must stay equal to the constructor arguments and to the cases in forNumber.
   */
  public static final int GroupUndefined_VALUE = 0;
  public static final int Behavior_VALUE = 1;


  @Override
  public final int getNumber() {
    return value;
  }

  @Deprecated
  public static Base$Group valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Any number other than 0 or 1 gives null, not UNRECOGNIZED, so callers must check for null.
   */
  public static Base$Group forNumber(int value) {
    switch (value) {
      case 0: return GroupUndefined;
      case 1: return Behavior;
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Base$Group>
      internalGetValueMap() {
    return internalValueMap;
  }
  public static final Internal.EnumLiteMap<
      Base$Group> internalValueMap =
        new Internal.EnumLiteMap<Base$Group>() {
          @Override
          public Base$Group findValueByNumber(int number) {
            return Base$Group.forNumber(number);
          }
        };


  public final int value;

  Base$Group(int value) {
    this.value = value;
  }
}
