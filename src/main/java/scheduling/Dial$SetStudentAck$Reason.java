/*
 * Maps the wire numbers of the SetStudentAck reason codes to enum constants and back, for the
 * protobuf lite runtime. forNumber is the single lookup: valueOf(int) and the shared
 * internalValueMap both delegate to it, and getNumber reads the value fixed at construction.
 */
package scheduling;

/**
 * Protobuf enum {@code SetStudentAck.Reason}
 */
public enum Dial$SetStudentAck$Reason implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>Default = 0;</code>
     */
    Default(0),
    /**
     * <code>TeacherAudioError = 1000;</code>
     */
    TeacherAudioError(1000),
    /**
     * forNumber never returns this constant, since -1 has no case there; getNumber on it yields
     * -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Default = 0;</code>
     */
    public static final int Default_VALUE = 0;
    /**
     * <code>TeacherAudioError = 1000;</code>
     */
    public static final int TeacherAudioError_VALUE = 1000;


    public final int getNumber() {
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Dial$SetStudentAck$Reason valueOf(int value) {
        return forNumber(value);
    }

    public static Dial$SetStudentAck$Reason forNumber(int value) {
        switch (value) {
            case 0:
                return Default;
            case 1000:
                return TeacherAudioError;
            default:
                // Any number other than 0 or 1000, for example 500, gives null rather than
                // UNRECOGNIZED, so callers must check for null.
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Dial$SetStudentAck$Reason>
    internalGetValueMap() {
        return internalValueMap;
    }

    public static final com.google.protobuf.Internal.EnumLiteMap<
            Dial$SetStudentAck$Reason> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Dial$SetStudentAck$Reason>() {
                public Dial$SetStudentAck$Reason findValueByNumber(int number) {
                    return Dial$SetStudentAck$Reason.forNumber(number);
                }
            };

    public final int value;

    private Dial$SetStudentAck$Reason(int value) {
        this.value = value;
    }
}
