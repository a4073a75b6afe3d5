package scheduling;

import com.google.protobuf.Internal;

public enum Room$LeaveRoom$Reason
    implements Internal.EnumLite {
    Unknown(0), 
    Active(1), 
    /**
     * The numbers have gaps: 2, 4 to 9 and 11 are unused. So forNumber(2) returns null here even
     * though Kickout's Reason maps 2.
     */
    CmdParseErr(3), 
    AudioErr(10), 
    QOSTimeout(12), 
    UNRECOGNIZED(-1), 
    ;

    /**
     * A new reason must not reuse a gap number that another peer might still send with a different
     * meaning.
     */
    public static final int Unknown_VALUE = 0;
    public static final int Active_VALUE = 1;
    public static final int CmdParseErr_VALUE = 3;
    public static final int AudioErr_VALUE = 10;
    public static final int QOSTimeout_VALUE = 12;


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
    public static Room$LeaveRoom$Reason valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Room$LeaveRoom$Reason forNumber(int value) {
      // Only 0, 1, 3, 10 and 12 map to constants. Every other number, including the gaps, gives
      // null.
      switch (value) {
        case 0: return Unknown;
        case 1: return Active;
        case 3: return CmdParseErr;
        case 10: return AudioErr;
        case 12: return QOSTimeout;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Room$LeaveRoom$Reason>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        Room$LeaveRoom$Reason> internalValueMap =
          new Internal.EnumLiteMap<Room$LeaveRoom$Reason>() {
            public Room$LeaveRoom$Reason findValueByNumber(int number) {
              return Room$LeaveRoom$Reason.forNumber(number);
            }
          };

    public final int value;

    private Room$LeaveRoom$Reason(int value) {
      this.value = value;
    }
  }
