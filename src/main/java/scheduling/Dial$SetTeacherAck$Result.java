/*
 * Maps the SetTeacherAck result numbers to enum constants and back for the protobuf lite runtime.
 * The codes fall in bands: 0 to 10 without 5, then 31 and 32 for teacher offline and no response,
 * then 101 to 107 without 104 for session, SQL, auth, server, room and internal errors, and
 * finally 1000 for the audio error also present in SetStudentAck.Reason. forNumber is the only
 * decoder, reached directly, through the deprecated valueOf(int) or through internalValueMap.
 * getNumber returns the number stored by the constructor.
 */
package scheduling;

/**
 * Protobuf enum {@code SetTeacherAck.Result}
 */
public enum Dial$SetTeacherAck$Result implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>Unknown = 0;</code>
     */
    Unknown(0),
    /**
     * <code>Unavailable = 1;</code>
     */
    Unavailable(1),
    /**
     * <code>Refused = 2;</code>
     */
    Refused(2),
    /**
     * <code>InsufficientBalance = 3;</code>
     */
    InsufficientBalance(3),
    /**
     * <code>InsufficientBeans = 4;</code>
     */
    InsufficientBeans(4),
    /**
     * <code>StudentDisable = 6;</code>
     */
    StudentDisable(6),
    /**
     * <code>TeacherDisable = 7;</code>
     */
    TeacherDisable(7),
    /**
     * <code>AccountTypeNotMatch = 8;</code>
     */
    AccountTypeNotMatch(8),
    /**
     * <code>ClassConflict = 9;</code>
     */
    ClassConflict(9),
    /**
     * <code>Timeout = 10;</code>
     */
    Timeout(10),
    /**
     * <code>TeacherOffline = 31;</code>
     */
    TeacherOffline(31),
    /**
     * <code>TeacherNoResponse = 32;</code>
     */
    TeacherNoResponse(32),
    /**
     * <code>GetSessionIDError = 101;</code>
     */
    GetSessionIDError(101),
    /**
     * <code>SQLError = 102;</code>
     */
    SQLError(102),
    /**
     * <code>AuthAPIError = 103;</code>
     */
    AuthAPIError(103),
    /**
     * <code>NoAvailableServer = 105;</code>
     */
    NoAvailableServer(105),
    /**
     * <code>CreateRoomError = 106;</code>
     */
    CreateRoomError(106),
    /**
     * <code>InternalError = 107;</code>
     */
    InternalError(107),
    /**
     * <code>TeacherAudioError = 1000;</code>
     */
    TeacherAudioError(1000),
    /**
     * It is absent from forNumber's switch, so decoding never produces it; getNumber on it yields
     * -1, which no other constant uses.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Unknown = 0;</code>
     */
    public static final int Unknown_VALUE = 0;
    /**
     * <code>Unavailable = 1;</code>
     */
    public static final int Unavailable_VALUE = 1;
    /**
     * <code>Refused = 2;</code>
     */
    public static final int Refused_VALUE = 2;
    /**
     * <code>InsufficientBalance = 3;</code>
     */
    public static final int InsufficientBalance_VALUE = 3;
    /**
     * <code>InsufficientBeans = 4;</code>
     */
    public static final int InsufficientBeans_VALUE = 4;
    /**
     * <code>StudentDisable = 6;</code>
     */
    public static final int StudentDisable_VALUE = 6;
    /**
     * <code>TeacherDisable = 7;</code>
     */
    public static final int TeacherDisable_VALUE = 7;
    /**
     * <code>AccountTypeNotMatch = 8;</code>
     */
    public static final int AccountTypeNotMatch_VALUE = 8;
    /**
     * <code>ClassConflict = 9;</code>
     */
    public static final int ClassConflict_VALUE = 9;
    /**
     * <code>Timeout = 10;</code>
     */
    public static final int Timeout_VALUE = 10;
    /**
     * <code>TeacherOffline = 31;</code>
     */
    public static final int TeacherOffline_VALUE = 31;
    /**
     * <code>TeacherNoResponse = 32;</code>
     */
    public static final int TeacherNoResponse_VALUE = 32;
    /**
     * <code>GetSessionIDError = 101;</code>
     */
    public static final int GetSessionIDError_VALUE = 101;
    /**
     * <code>SQLError = 102;</code>
     */
    public static final int SQLError_VALUE = 102;
    /**
     * <code>AuthAPIError = 103;</code>
     */
    public static final int AuthAPIError_VALUE = 103;
    /**
     * <code>NoAvailableServer = 105;</code>
     */
    public static final int NoAvailableServer_VALUE = 105;
    /**
     * <code>CreateRoomError = 106;</code>
     */
    public static final int CreateRoomError_VALUE = 106;
    /**
     * <code>InternalError = 107;</code>
     */
    public static final int InternalError_VALUE = 107;
    /**
     * <code>TeacherAudioError = 1000;</code>
     */
    public static final int TeacherAudioError_VALUE = 1000;


    /**
     * This works for every constant, including UNRECOGNIZED, which returns -1; for all other
     * constants the number round-trips through forNumber.
     */
    public final int getNumber() {
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Dial$SetTeacherAck$Result valueOf(int value) {
        // This is only an alias, and it behaves exactly like forNumber, including returning null
        // for unknown numbers.
        return forNumber(value);
    }

    /**
     * The gaps in the numbering are real: 5, 11 to 30, 33 to 100, 104 and 108 to 999 have no
     * constant. Tracing 103 gives AuthAPIError, while 104 reaches the default case. 105 and 106
     * carry the same names as in SetStudentCancel.Result, but 107 here is InternalError, not
     * SQLError.
     */
    public static Dial$SetTeacherAck$Result forNumber(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Unavailable;
            case 2:
                return Refused;
            case 3:
                return InsufficientBalance;
            case 4:
                return InsufficientBeans;
            case 6:
                return StudentDisable;
            case 7:
                return TeacherDisable;
            case 8:
                return AccountTypeNotMatch;
            case 9:
                return ClassConflict;
            case 10:
                return Timeout;
            case 31:
                return TeacherOffline;
            case 32:
                return TeacherNoResponse;
            case 101:
                return GetSessionIDError;
            case 102:
                return SQLError;
            case 103:
                return AuthAPIError;
            case 105:
                return NoAvailableServer;
            case 106:
                return CreateRoomError;
            case 107:
                return InternalError;
            case 1000:
                return TeacherAudioError;
            default:
                // Unknown numbers give null, not UNRECOGNIZED or Unknown. Unknown is the constant
                // for 0, so a null result and an Unknown result mean different things.
                return null;
        }
    }

    /**
     * The protobuf runtime uses this accessor to get the number-to-constant map, and it returns
     * the same instance each time.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<Dial$SetTeacherAck$Result>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * This map is created once when the enum class initializes and is returned by
     * internalGetValueMap. Its findValueByNumber just delegates to forNumber, so it follows the
     * same null-on-unknown rule.
     */
    public static final com.google.protobuf.Internal.EnumLiteMap<
            Dial$SetTeacherAck$Result> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Dial$SetTeacherAck$Result>() {
                public Dial$SetTeacherAck$Result findValueByNumber(int number) {
                    return Dial$SetTeacherAck$Result.forNumber(number);
                }
            };

    public final int value;

    /**
     * Java requires enum constructors to be private; each constant fixes its number here, and the
     * number never changes afterwards.
     */
    private Dial$SetTeacherAck$Result(int value) {
        this.value = value;
    }
}
