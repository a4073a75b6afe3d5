package scheduling;

import com.google.protobuf.Internal;

public enum Room$Kickout$Reason
    implements Internal.EnumLite {
    Unknown(0), 
    /**
     * Numbers 0 to 4 are contiguous. CmdParseErr is 3 here and also 3 in LeaveRoom's Reason, but
     * the two types are distinct.
     */
    Reentry(1), 
    ActiveClose(2), 
    CmdParseErr(3), 
    ForceClose(4), 
    /**
     * Covers numbers outside 0 to 4. forNumber never returns it, and its -1 does not map back.
     */
    UNRECOGNIZED(-1), 
    ;

    public static final int Unknown_VALUE = 0;
    public static final int Reentry_VALUE = 1;
    public static final int ActiveClose_VALUE = 2;
    public static final int CmdParseErr_VALUE = 3;
    public static final int ForceClose_VALUE = 4;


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
    public static Room$Kickout$Reason valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Room$Kickout$Reason forNumber(int value) {
      // Any number outside 0 to 4 returns null.
      switch (value) {
        case 0: return Unknown;
        case 1: return Reentry;
        case 2: return ActiveClose;
        case 3: return CmdParseErr;
        case 4: return ForceClose;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Room$Kickout$Reason>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        Room$Kickout$Reason> internalValueMap =
          new Internal.EnumLiteMap<Room$Kickout$Reason>() {
            public Room$Kickout$Reason findValueByNumber(int number) {
              return Room$Kickout$Reason.forNumber(number);
            }
          };

    public final int value;

    private Room$Kickout$Reason(int value) {
      this.value = value;
    }
  }
