package im;

import com.google.protobuf.Internal;

/**
 * Kickout reason numbers are sparse: only 0 and 10 are defined.
 */
public enum Control$Kickout$Reason implements Internal.EnumLite {
    Unknown(0),
    ReLogin(10),
    UNRECOGNIZED(-1);
    public static final Internal.EnumLiteMap<Control$Kickout$Reason> internalValueMap = new Internal.EnumLiteMap() {
        @Override
        public Control$Kickout$Reason findValueByNumber(int number) {
            return Control$Kickout$Reason.forNumber(number);
        }
    };
    public static final int ReLogin_VALUE = 10;
    public static final int Unknown_VALUE = 0;
    public final int value;

    @Deprecated
    public static Control$Kickout$Reason valueOf(int i) {
        return forNumber(i);
    }

    /**
     * Numbers 1 through 9, and any other number besides 0 and 10, give null.
     */
    public static Control$Kickout$Reason forNumber(int i) {
        if (i == 0) {
            return Unknown;
        }
        if (i != 10) {
            return null;
        }
        return ReLogin;
    }

    public static Internal.EnumLiteMap<Control$Kickout$Reason> internalGetValueMap() {
        return internalValueMap;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    private Control$Kickout$Reason(int i) {
        this.value = i;
    }
}
