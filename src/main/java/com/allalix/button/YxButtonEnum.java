/*
 * Maps integer codes to button constants and back. Each constant keeps its code in value, and
 * fromValue, whether called statically or through the Companion singleton, scans values() in
 * declaration order and returns the constant whose code matches, or NONE when none does. NONE has
 * code 0 and the others have 11 to 33, each distinct.
 */
package com.allalix.button;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum YxButtonEnum {
    NONE(0),
    BUTTON_1_A(11),
    BUTTON_1_B(12),
    BUTTON_1_C(13),
    BUTTON_1_T(14),
    BUTTON_1_D(15),
    BUTTON_1_E(16),
    BUTTON_1_O(17),
    BUTTON_1_Q(18),
    BUTTON_1_F(19),
    BUTTON_1_P(20),
    BUTTON_1_G(21),
    BUTTON_1_K(22),
    BUTTON_1_M(23),
    BUTTON_1_H(24),
    BUTTON_1_N(25),
    BUTTON_1_V(26),
    BUTTON_1_AB(27),
    BUTTON_1_CT(28),
    BUTTON_1_DE(29),
    BUTTON_1_OQ(30),
    BUTTON_1_FP(31),
    BUTTON_1_KM(32),
    BUTTON_1_HN(33);

    public final int value;

    public static final Companion Companion = new Companion(null);

    YxButtonEnum(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static YxButtonEnum fromValue(int value) {
        return Companion.fromValue(value);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Linear search: fromValue(22) stops at BUTTON_1_K and returns it, while fromValue(5) or
         * fromValue(34) runs past the end with z false and falls back to NONE; fromValue(0) also
         * gives NONE, but by a match.
         */
        public final YxButtonEnum fromValue(int value) {
            boolean z;
            Object obj;
            YxButtonEnum[] values = YxButtonEnum.values();
            int length = values.length;
            int i = 0;
            while (true) {
                obj = null;
                if (i >= length) {
                    z = false;
                    break;
                }
                obj = values[i];
                if (((YxButtonEnum) obj).getValue() == value) {
                    z = true;
                    break;
                }
                i++;
            }
            if (z) {
                return (YxButtonEnum) obj;
            }
            return NONE;
        }
    }
}
