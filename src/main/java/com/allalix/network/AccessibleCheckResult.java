/*
 * Two check outcomes, each carrying a fixed integer code, 1 or 2, read through getValue.
 */
package com.allalix.network;

public enum AccessibleCheckResult {
    /**
     * 结果标识
     */
    ACCESSIBLE(1),
    HANDLED(2);

    public final int value;

    public final int getValue() {
        return this.value;
    }

    AccessibleCheckResult(int value) {
        this.value = value;
    }
}
