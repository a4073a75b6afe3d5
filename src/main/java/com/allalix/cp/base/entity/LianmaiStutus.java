/*
 * Mic-linking status of a user, numbered 1 to 6 and mapped by Gson from the matching quoted
 * digits. Unlike LinkMicroStatus, no constant uses 0, so a JSON "0" deserializes to null.
 */
package com.allalix.cp.base.entity;

import com.google.gson.annotations.SerializedName;

public enum LianmaiStutus {

    @SerializedName("1")LIANMAI_STATUS_IDLE(1),   //空闲中
    @SerializedName("2")LIANMAI_STATUS_IN_MAI(2), //麦上用户
    @SerializedName("3")LIANMAI_STATUS_UP_MAI(3), //上麦者
    @SerializedName("4")LIANMAI_STATUS_MAI_ING(4),
    @SerializedName("5")LIANMAI_STATUS_INVITE_MAI(5),//邀请连麦
    @SerializedName("6")LIANMAI_STATUS_PRE_MAI(6);   //等待连麦

    public final int value;

    LianmaiStutus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
