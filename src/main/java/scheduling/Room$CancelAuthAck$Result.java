package scheduling;

import com.google.protobuf.Internal;

public enum Room$CancelAuthAck$Result
    implements Internal.EnumLite {
    /**
     * The numbers match AuthAck's Result, but the two are separate types. Only the int values
     * carry across between them.
     */
    Unknown(0), 
    Succ(1), 
    Fail(2), 
    /**
     * Used for numbers this list lacks. It has no _VALUE constant and no case in forNumber.
     */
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
    public static Room$CancelAuthAck$Result valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Room$CancelAuthAck$Result forNumber(int value) {
      // 0, 1 and 2 are the only mapped numbers. Any other number yields null rather than Fail.
      switch (value) {
        case 0: return Unknown;
        case 1: return Succ;
        case 2: return Fail;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Room$CancelAuthAck$Result>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        Room$CancelAuthAck$Result> internalValueMap =
          new Internal.EnumLiteMap<Room$CancelAuthAck$Result>() {
            public Room$CancelAuthAck$Result findValueByNumber(int number) {
              return Room$CancelAuthAck$Result.forNumber(number);
            }
          };

    public final int value;

    private Room$CancelAuthAck$Result(int value) {
      this.value = value;
    }
  }
