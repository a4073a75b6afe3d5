/*
 * Transcoding state of an uploaded document: Gson maps the JSON strings "0" to "3" onto these
 * constants, and value keeps the same number for use in code.
 */
package com.allalix.cp.base.entity;

import com.google.gson.annotations.SerializedName;

public enum DocumentTranscodeState {
    //文档转码状态
    @SerializedName("0")UPLOAD(0),
    @SerializedName("1")SUCCESS(1),
    @SerializedName("2")TRANSCODING(2),
    @SerializedName("3")FAIL(3);
    public final int value;

    DocumentTranscodeState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
