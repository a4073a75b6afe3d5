/*
 * Three server environments with the numeric values RELEASE 1, PRERELEASE 2 and TEST 0.
 */
package com.dravotec.huixue.library.data.net.interceptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ENV {
    RELEASE(1),
    PRERELEASE(2),
    TEST(0);
    
    public final int value;

    private ENV(int value) {
        this.value = value;
    }

    // Falls back to 1 when bit 0 of mask is set
    private ENV(int value, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 1 : value);
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Maps 1 to RELEASE and 2 to PRERELEASE. 0 and every other number, such as 5 or -1, fall back
     * to TEST. The constant it is called on does not affect the result.
     */
    public final ENV parseInt2ENV(int i) {
        if (i != 0) {
            if (i == 1) {
                return RELEASE;
            }
            if (i == 2) {
                return PRERELEASE;
            }
        }
        return TEST;
    }
}
