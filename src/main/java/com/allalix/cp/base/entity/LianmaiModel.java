/*
 * Mic-linking mode, carried as "1" to "3" in JSON, with toModelString giving its Chinese label for
 * display.
 */
package com.allalix.cp.base.entity;

import com.google.gson.annotations.SerializedName;

public enum LianmaiModel {
    @SerializedName("1")LIANMAI_MODE_NAMED(1),   // 举手连麦模式
    @SerializedName("2")LIANMAI_MODE_FREE(2),    // 自由连麦模式
    @SerializedName("3")LIANMAI_MODE_AUTO(3);    // 自动连麦模式

    public final int value;

    LianmaiModel(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public final String toModelString() {
       // Only 1 and 2 are tested, so 3 reaches the final branch and gets the auto-mode label.
       return this.value == 1?"举手连麦":(this.value == 2?"自由连麦":"自动连麦");
    }
}
