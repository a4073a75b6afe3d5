/*
 * Converts between the integer result codes of a join-room acknowledgement and enum constants.
 * forNumber holds the only mapping: valueOf and internalValueMap both delegate to it. Adding a
 * constant therefore needs a new case in its switch as well as a matching _VALUE field. The codes
 * are sparse (0, 1, 101, 102, 105 to 111, and 199), and any other number maps to null.
 */
package scheduling;

import com.google.protobuf.Internal;

public enum Room$JoinRoomAck$Result
    implements Internal.EnumLite {
    Unknown(0), 
    Succ(1), 
    StuCancel(101), 
    StuOffline(102), 
    NoAvailableServer(105), 
    CreateRoomError(106), 
    SQLError(107), 
    GetSessionIDError(108), 
    RoomClosed(109), 
    HTTPErr(110), 
    ParamErr(111), 
    OtherErr(199), 
    /**
     * UNRECOGNIZED carries -1 but has no case in forNumber, so forNumber(-1) returns null rather
     * than this constant.
     */
    UNRECOGNIZED(-1), 
    ;

    public static final int Unknown_VALUE = 0;
    public static final int Succ_VALUE = 1;
    public static final int StuCancel_VALUE = 101;
    public static final int StuOffline_VALUE = 102;
    public static final int NoAvailableServer_VALUE = 105;
    public static final int CreateRoomError_VALUE = 106;
    public static final int SQLError_VALUE = 107;
    public static final int GetSessionIDError_VALUE = 108;
    public static final int RoomClosed_VALUE = 109;
    public static final int HTTPErr_VALUE = 110;
    public static final int ParamErr_VALUE = 111;
    public static final int OtherErr_VALUE = 199;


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
    public static Room$JoinRoomAck$Result valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Room$JoinRoomAck$Result forNumber(int value) {
      // Lookup is by exact number only; for example, 109 gives RoomClosed, while 103 and 104 fall
      // through to the default.
      switch (value) {
        case 0: return Unknown;
        case 1: return Succ;
        case 101: return StuCancel;
        case 102: return StuOffline;
        case 105: return NoAvailableServer;
        case 106: return CreateRoomError;
        case 107: return SQLError;
        case 108: return GetSessionIDError;
        case 109: return RoomClosed;
        case 110: return HTTPErr;
        case 111: return ParamErr;
        case 199: return OtherErr;
        // Callers must handle null for any code not listed, including future codes.
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Room$JoinRoomAck$Result>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        Room$JoinRoomAck$Result> internalValueMap =
          new Internal.EnumLiteMap<Room$JoinRoomAck$Result>() {
            // Lets protobuf code resolve numbers through the same switch, with the same null
            // result for unknown codes.
            public Room$JoinRoomAck$Result findValueByNumber(int number) {
              return Room$JoinRoomAck$Result.forNumber(number);
            }
          };

    /**
     * getNumber returns this value unchanged, so UNRECOGNIZED reports -1.
     */
    public final int value;

    private Room$JoinRoomAck$Result(int value) {
      this.value = value;
    }
  }
