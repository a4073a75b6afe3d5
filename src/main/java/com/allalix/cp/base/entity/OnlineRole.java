/*
 * Role a user holds while online, carried in JSON as lowercase strings that match both the
 * SerializedName and the value of each constant. toRTCRole converts it to the ClientRole used by
 * the RTC layer.
 */
package com.allalix.cp.base.entity;

import com.allalix.cp.base.yxrtc.ClientRole;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum OnlineRole {

    /*讲师*/
    @SerializedName("presenter") PRESENTER("presenter"),
    /*互动者*/
    @SerializedName("talker") TALKER("talker"),
    /*旁听者*/
    @SerializedName("audience") AUDIENCE("audience"),
    /*助教*/
    @SerializedName("assistant") ASSISTANT("assistant"),

    @SerializedName("unknow") UNKNOW("unknow");

    public final String value;

    OnlineRole(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }


    // Every role maps to BROADCASTER
    public final ClientRole toRTCRole() {
        String currentRole = this.value;
        // The switch reads value, which every constant sets, so it is never null. Each role string
        // has its own case label, so giving one role a different ClientRole needs a return added
        // for it before the shared fallthrough.
        switch (currentRole) {
            case "presenter":
            case "talker":
            case "audience":
            case "assistant":
            case "unknow":
            default:
                return ClientRole.BROADCASTER;
        }
    }

    public static final OnlineRole.OnlineRoleCompanion Companion = new OnlineRole.OnlineRoleCompanion(null);

    public static final class OnlineRoleCompanion {
        public OnlineRoleCompanion(DefaultConstructorMarker $constructor_marker) {

        }
    }
}
