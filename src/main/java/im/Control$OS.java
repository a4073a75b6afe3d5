package im;

import com.google.protobuf.Internal;

/**
 * Device platform numbers run from 0 to 5. UNRECOGNIZED carries -1, which forNumber never returns.
 */
public enum Control$OS implements Internal.EnumLite {
    UNKNOWN(0),
    WINDOWS(1),
    ANDROID_PHONE(2),
    ANDROID_PAD(3),
    IOS_PHONE(4),
    IOS_PAD(5),
    UNRECOGNIZED(-1);

    public static final int ANDROID_PAD_VALUE = 3;
    public static final int ANDROID_PHONE_VALUE = 2;
    public static final Internal.EnumLiteMap<Control$OS> internalValueMap = new Internal.EnumLiteMap() {
        @Override
        public Control$OS findValueByNumber(int number) {
            return Control$OS.forNumber(number);
        }
    };
    public static final int IOS_PAD_VALUE = 5;
    public static final int IOS_PHONE_VALUE = 4;
    public static final int UNKNOWN_VALUE = 0;
    public static final int WINDOWS_VALUE = 1;
    public final int value;

    @Deprecated
    public static Control$OS valueOf(int i) {
        return forNumber(i);
    }

    /**
     * Maps 0 to 5 onto the constants in order. Any other number, including -1, gives null, so
     * callers must handle null.
     */
    public static Control$OS forNumber(int i) {
        if (i == 0) {
            return UNKNOWN;
        }
        if (i == 1) {
            return WINDOWS;
        }
        if (i == 2) {
            return ANDROID_PHONE;
        }
        if (i == 3) {
            return ANDROID_PAD;
        }
        if (i == 4) {
            return IOS_PHONE;
        }
        if (i != 5) {
            return null;
        }
        return IOS_PAD;
    }

    public static Internal.EnumLiteMap<Control$OS> internalGetValueMap() {
        return internalValueMap;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    private Control$OS(int i) {
        this.value = i;
    }
}
