package gate;

import com.google.protobuf.Internal;

public final class Base {
    private Base() {
    }

    public static enum Group implements Internal.EnumLite {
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
      public static Base.Group valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Any number other than 0 or 1 gives null, not UNRECOGNIZED, so callers must check for null.
       */
      public static Base.Group forNumber(int value) {
        switch (value) {
          case 0: return GroupUndefined;
          case 1: return Behavior;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Base.Group>
          internalGetValueMap() {
        return internalValueMap;
      }
      public static final Internal.EnumLiteMap<
          Base.Group> internalValueMap =
            new Internal.EnumLiteMap<Base.Group>() {
              @Override
              public Base.Group findValueByNumber(int number) {
                return Base.Group.forNumber(number);
              }
            };


      public final int value;

      Group(int value) {
        this.value = value;
      }
    }

    public static enum Type implements Internal.EnumLite {
      TypeUndefined(0),
      BH_Auth(101),
      BH_AuthAck(102),
      BH_Heartbeat(103),
      BH_heartbeatAck(104),
      BH_Logout(105),
      BH_Exception(106),
      BH_Kickout(107),
      /**
       * UNRECOGNIZED reports -1 from getNumber, and forNumber never maps any number to it.
       */
      UNRECOGNIZED(-1),
      ;

      public static final int TypeUndefined_VALUE = 0;
      public static final int BH_Auth_VALUE = 101;
      public static final int BH_AuthAck_VALUE = 102;
      public static final int BH_Heartbeat_VALUE = 103;
      public static final int BH_heartbeatAck_VALUE = 104;
      public static final int BH_Logout_VALUE = 105;
      public static final int BH_Exception_VALUE = 106;
      public static final int BH_Kickout_VALUE = 107;


      @Override
      public final int getNumber() {
        return value;
      }

      @Deprecated
      public static Base.Type valueOf(int value) {
        return forNumber(value);
      }

      /**
       * The numbers are sparse. Only 0 and 101 through 107 map to constants, so 1 to 100 and every
       * other value give null. UNRECOGNIZED is never returned here.
       */
      public static Base.Type forNumber(int value) {
        switch (value) {
          case 0: return TypeUndefined;
          case 101: return BH_Auth;
          case 102: return BH_AuthAck;
          case 103: return BH_Heartbeat;
          case 104: return BH_heartbeatAck;
          case 105: return BH_Logout;
          case 106: return BH_Exception;
          case 107: return BH_Kickout;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Base.Type>
          internalGetValueMap() {
        return internalValueMap;
      }
      public static final Internal.EnumLiteMap<
          Base.Type> internalValueMap =
            new Internal.EnumLiteMap<Base.Type>() {
              @Override
              public Base.Type findValueByNumber(int number) {
                return Base.Type.forNumber(number);
              }
            };


      public final int value;

      Type(int value) {
        this.value = value;
      }
    }
}
