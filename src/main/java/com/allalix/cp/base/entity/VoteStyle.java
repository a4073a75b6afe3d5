/*
 * Vote type, single (1) or multiple choice (2), mapped by Gson from the quoted digits.
 */
package com.allalix.cp.base.entity;

import com.google.gson.annotations.SerializedName;

public enum VoteStyle {
    @SerializedName("1")SINGLE(1),
    @SerializedName("2")MULTI(2);

    public final int value;

    VoteStyle(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
