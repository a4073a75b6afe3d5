/*
 * Turns the SetStudentAck result numbers 0, 1 and 2 into enum constants and back for the protobuf
 * lite runtime. Every lookup path, whether valueOf(int) or internalValueMap, ends in forNumber,
 * and getNumber returns the number stored at construction.
 */
package scheduling;

/**
 * Protobuf enum {@code SetStudentAck.Result}
 */
public enum Dial$SetStudentAck$Result implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>Agree = 0;</code>
     */
    Agree(0),
    /**
     * <code>Refused = 1;</code>
     */
    Refused(1),
    /**
     * <code>Timeout = 2;</code>
     */
    Timeout(2),
    /**
     * This sentinel sits outside the switch in forNumber, so its number -1 is only seen through
     * getNumber.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Agree = 0;</code>
     */
    public static final int Agree_VALUE = 0;
    /**
     * <code>Refused = 1;</code>
     */
    public static final int Refused_VALUE = 1;
    /**
     * <code>Timeout = 2;</code>
     */
    public static final int Timeout_VALUE = 2;


    public final int getNumber() {
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Dial$SetStudentAck$Result valueOf(int value) {
        return forNumber(value);
    }

    public static Dial$SetStudentAck$Result forNumber(int value) {
        switch (value) {
            case 0:
                return Agree;
            case 1:
                return Refused;
            case 2:
                return Timeout;
            default:
                // Numbers above 2 or below 0, including -1, give null, so an unknown result number
                // is not mapped to UNRECOGNIZED here.
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Dial$SetStudentAck$Result>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * This single shared instance is handed to the runtime through internalGetValueMap and adds no
     * lookup logic of its own.
     */
    public static final com.google.protobuf.Internal.EnumLiteMap<
            Dial$SetStudentAck$Result> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Dial$SetStudentAck$Result>() {
                public Dial$SetStudentAck$Result findValueByNumber(int number) {
                    return Dial$SetStudentAck$Result.forNumber(number);
                }
            };

    public final int value;

    private Dial$SetStudentAck$Result(int value) {
        this.value = value;
    }
}
