package scheduling;

/**
 * Protobuf enum {@code Group}
 */
public enum Base$Group implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>GroupUndefined = 0;</code>
     */
    GroupUndefined(0),
    /**
     * <code>Room = 1;</code>
     */
    Room(1),
    /**
     * <code>Dial = 2;</code>
     */
    Dial(2),
    /**
     * Stands for any wire number not listed above. forNumber never returns it, and passing its -1
     * back to forNumber gives null.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>GroupUndefined = 0;</code>
     */
    public static final int GroupUndefined_VALUE = 0;
    /**
     * <code>Room = 1;</code>
     */
    public static final int Room_VALUE = 1;
    /**
     * <code>Dial = 2;</code>
     */
    public static final int Dial_VALUE = 2;


    public final int getNumber() {
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Base$Group valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Matches exact numbers only. Anything but 0, 1 or 2, including -1, returns null, so callers
     * must check before use.
     */
    public static Base$Group forNumber(int value) {
        switch (value) {
            // 0 is also what an unset group field reads as, so GroupUndefined can mean the field
            // was not sent.
            case 0:
                return GroupUndefined;
            case 1:
                return Room;
            case 2:
                return Dial;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<Base$Group>
    internalGetValueMap() {
        return internalValueMap;
    }

    public static final com.google.protobuf.Internal.EnumLiteMap<
            Base$Group> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Base$Group>() {
                public Base$Group findValueByNumber(int number) {
                    return Base$Group.forNumber(number);
                }
            };

    public final int value;

    private Base$Group(int value) {
        this.value = value;
    }
}
