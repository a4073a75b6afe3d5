/*
 * Names three page kinds, each tied to a fixed integer code (HOME 0, ABOUT 1, OTHER 2) read
 * through getType.
 */
package com.dravotec.huixue.pad.user.setting.version;

public enum CheckPageType {
    HOME(0),
    ABOUT(1),
    OTHER(2);

    public final int type;

    private CheckPageType(int i) {
        this.type = i;
    }

    public final int getType() {
        return this.type;
    }
}
