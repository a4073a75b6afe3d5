/*
 * Lists the client device kinds with the integer each one is sent as, and the Companion's
 * fromValue turns a received integer back into a constant.
 */
package com.allalix.cp.base.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DeviceType {
    WINDOWS(1),//Windows
    ANDROID_PHONE(2),
    ANDROID_PAD(3),
    IOS_PHONE(4),
    IOS_PAD(5),
    PHONE(6),
    WEB(7),
    PAD(8);

    /**
     * Values run 1 to 8 in declaration order, and fromValue depends on these exact numbers, so
     * changing one here needs a matching change in its switch.
     */
    public final int value;

    DeviceType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final DeviceTypeCompanion Companion = new DeviceTypeCompanion(null);

    public static final class DeviceTypeCompanion {
        public DeviceTypeCompanion(DefaultConstructorMarker $constructor_marker) {

        }

        // Unknown values fall back to ANDROID_PHONE
        public final DeviceType fromValue(int value) {
            DeviceType dt;
            switch (value) {
                case 1:
                    dt = WINDOWS;
                    break;
                case 3:
                    dt = ANDROID_PAD;
                    break;
                case 4:
                    dt = IOS_PHONE;
                    break;
                case 5:
                    dt = IOS_PAD;
                    break;
                case 6:
                    dt = PHONE;
                    break;
                case 7:
                    dt = WEB;
                    break;
                case 8:
                    dt = PAD;
                    break;
                // Value 2 has no case of its own and lands here, which still gives ANDROID_PHONE,
                // and so do 0, negatives and 9.
                default:
                    dt = ANDROID_PHONE;
                    break;
            }
            return dt;
        }
    }
}
