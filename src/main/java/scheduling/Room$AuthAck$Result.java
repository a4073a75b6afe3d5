package scheduling;

import com.google.protobuf.Internal;

public enum Room$AuthAck$Result
    implements Internal.EnumLite {
    /**
     * Zero is the protobuf default, so a result that was never set reads back as Unknown, not
     * Fail.
     */
    Unknown(0), 
    Succ(1), 
    Fail(2), 
    UNRECOGNIZED(-1), 
    ;

    public static final int Unknown_VALUE = 0;
    public static final int Succ_VALUE = 1;
    public static final int Fail_VALUE = 2;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Room$AuthAck$Result valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Room$AuthAck$Result forNumber(int value) {
      // Only 0, 1 and 2 map to constants. Anything else, including UNRECOGNIZED's own -1, returns
      // null.
      switch (value) {
        case 0: return Unknown;
        case 1: return Succ;
        case 2: return Fail;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Room$AuthAck$Result>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * The protobuf runtime uses this lookup to turn wire numbers back into constants. It adds no
     * cases beyond forNumber.
     */
    public static final Internal.EnumLiteMap<
        Room$AuthAck$Result> internalValueMap =
          new Internal.EnumLiteMap<Room$AuthAck$Result>() {
            public Room$AuthAck$Result findValueByNumber(int number) {
              return Room$AuthAck$Result.forNumber(number);
            }
          };

    public final int value;

    private Room$AuthAck$Result(int value) {
      this.value = value;
    }
  }
