/*
 * Two device kinds, each carrying a fixed tag string exposed through getTag.
 */
package com.dravotec.huixue.library.data;

public enum Device {
    PHONE("an"),
    PAD("an_pad");
    public final String tag;

    private Device(String tag) {
        this.tag = tag;
    }

    public final String getTag() {
        return this.tag;
    }
}
