/*
 * Media mode of a room, carried in JSON as "1" for audio and video and "2" for audio only.
 */
package com.allalix.cp.base.entity;

import com.google.gson.annotations.SerializedName;

public enum MediaModel {
    @SerializedName("1")MEDIA_MODE_BOTH(1),
    @SerializedName("2")MEDIA_MODE_AUDIO(2);

    public final int value;

    MediaModel(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public final String toModelString()  {
       // Only 1 is tested, so every other value, here just 2, gets the audio-only label.
       return this.value == 1 ? "音视频模式" : "音频模式";
    }
}
