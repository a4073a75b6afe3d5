package scheduling;

import com.google.protobuf.Internal;

public enum Room$LeaveRoomAck$Result
    implements Internal.EnumLite {
    /**
     * Zero is the protobuf default, so an unset result reads as Unknown, which is distinct from
     * both Succ and Fail.
     */
    Unknown(0), 
    Succ(1), 
    Fail(2), 
    /**
     * Placeholder for numbers this list lacks. Its -1 never comes back from forNumber.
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
    public static Room$LeaveRoomAck$Result valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Room$LeaveRoomAck$Result forNumber(int value) {
      // Any number but 0, 1 and 2 returns null. Callers must handle null separately from Fail.
      switch (value) {
        case 0: return Unknown;
        case 1: return Succ;
        case 2: return Fail;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Room$LeaveRoomAck$Result>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        Room$LeaveRoomAck$Result> internalValueMap =
          new Internal.EnumLiteMap<Room$LeaveRoomAck$Result>() {
            public Room$LeaveRoomAck$Result findValueByNumber(int number) {
              return Room$LeaveRoomAck$Result.forNumber(number);
            }
          };

    public final int value;

    private Room$LeaveRoomAck$Result(int value) {
      this.value = value;
    }
  }
