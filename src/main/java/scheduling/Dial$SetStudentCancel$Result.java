/*
 * Maps the SetStudentCancel result numbers to enum constants and back for the protobuf lite
 * runtime. The numbers are sparse: 0 and 1, then 105 to 108, so nothing from 2 to 104 resolves.
 * forNumber is the single decoder, used by valueOf(int) and by internalValueMap. getNumber and the
 * public value field expose the number given at construction.
 */
package scheduling;

/**
 * Protobuf enum {@code SetStudentCancel.Result}
 */
public enum Dial$SetStudentCancel$Result implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>StuCancel = 0;</code>
     */
    StuCancel(0),
    /**
     * <code>StuOffline = 1;</code>
     */
    StuOffline(1),
    /**
     * <code>NoAvailableServer = 105;</code>
     */
    NoAvailableServer(105),
    /**
     * <code>CreateRoomError = 106;</code>
     */
    CreateRoomError(106),
    /**
     * <code>SQLError = 107;</code>
     */
    SQLError(107),
    /**
     * <code>GetSessionIDError = 108;</code>
     */
    GetSessionIDError(108),
    /**
     * It has no case in forNumber, so it is only reachable by name, and getNumber on it yields -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>StuCancel = 0;</code>
     */
    public static final int StuCancel_VALUE = 0;
    /**
     * <code>StuOffline = 1;</code>
     */
    public static final int StuOffline_VALUE = 1;
    /**
     * <code>NoAvailableServer = 105;</code>
     */
    public static final int NoAvailableServer_VALUE = 105;
    /**
     * <code>CreateRoomError = 106;</code>
     */
    public static final int CreateRoomError_VALUE = 106;
    /**
     * <code>SQLError = 107;</code>
     */
    public static final int SQLError_VALUE = 107;
    /**
     * <code>GetSessionIDError = 108;</code>
     */
    public static final int GetSessionIDError_VALUE = 108;


    public final int getNumber() {
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Dial$SetStudentCancel$Result valueOf(int value) {
        return forNumber(value);
    }

    /**
     * These numbers match those of SetTeacherAck.Result only in part: 107 is SQLError here but
     * InternalError there, so a number must be decoded with its own enum.
     */
    public static Dial$SetStudentCancel$Result forNumber(int value) {
        switch (value) {
            case 0:
                return StuCancel;
            case 1:
                return StuOffline;
            case 105:
                return NoAvailableServer;
            case 106:
                return CreateRoomError;
            case 107:
                return SQLError;
            case 108:
                return GetSessionIDError;
            default:
                // For example, 2, 104 or -1 falls through to null.
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Dial$SetStudentCancel$Result>
    internalGetValueMap() {
        return internalValueMap;
    }

    public static final com.google.protobuf.Internal.EnumLiteMap<
            Dial$SetStudentCancel$Result> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Dial$SetStudentCancel$Result>() {
                public Dial$SetStudentCancel$Result findValueByNumber(int number) {
                    return Dial$SetStudentCancel$Result.forNumber(number);
                }
            };

    /**
     * The constructor sets this once, and it is public, so it can be read without calling
     * getNumber.
     */
    public final int value;

    private Dial$SetStudentCancel$Result(int value) {
        this.value = value;
    }
}
