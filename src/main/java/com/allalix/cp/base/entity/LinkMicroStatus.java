/*
 * Mic-link state from 0 (INIT) to 2: Gson reads the quoted digits "0", "1" and "2" into these
 * constants, and value holds the matching int.
 */
package com.allalix.cp.base.entity;

import com.google.gson.annotations.SerializedName;

public enum LinkMicroStatus {
    @SerializedName("0")INIT(0),
    @SerializedName("1")SORT_MICING(1),
    @SerializedName("2")LINK_MICING(2);

    public final int value;

    LinkMicroStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
