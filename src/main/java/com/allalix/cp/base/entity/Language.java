/*
 * Language code: Gson maps "0" to "2" onto the constants, and any other string gives null, not
 * Unknow.
 */
package com.allalix.cp.base.entity;

import com.google.gson.annotations.SerializedName;

public enum Language {
    @SerializedName("0")Unknow(0),
    @SerializedName("1")Chinese(1),
    @SerializedName("2")English(2);

    public final int value;

    Language(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
