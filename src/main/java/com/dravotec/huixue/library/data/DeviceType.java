/*
 * Numbered device types whose @SerializedName strings match their numbers, so Gson reads and
 * writes each constant as that number string, such as "11".
 */
package com.dravotec.huixue.library.data;

import com.google.gson.annotations.SerializedName;

public enum DeviceType {
    @SerializedName("1")
    ANDROID(1),
    @SerializedName("2")
    IOS(2),
    @SerializedName("3")
    PC(3),
    @SerializedName("11")
    ANDROID_PHONE(11),
    @SerializedName("12")
    ANDROID_PAD(12),
    @SerializedName("13")
    ANDROID_HUIXUE_PHONE(13),
    @SerializedName("14")
    ANDROID_HUIXUE_PAD(14),
    @SerializedName("15")
    ANDROID_HFS_PHONE(15),
    @SerializedName("16")
    ANDROID_HFS_P_PHONE(16);
    
    /**
     * Holds the same number as the serialized name, so keep the two in step when adding a
     * constant.
     */
    public final int value;

    private DeviceType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
