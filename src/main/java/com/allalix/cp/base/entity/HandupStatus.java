/*
 * Hand-raise state: Gson maps the quoted digits "0" and "1" to these constants, and value holds
 * the same number.
 */
package com.allalix.cp.base.entity;

import com.google.gson.annotations.SerializedName;

public enum HandupStatus {
    @SerializedName("0")INIT(0),
    @SerializedName("1")HandUping(1);

    public final int value;

    HandupStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
