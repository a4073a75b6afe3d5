// Stands in for a part of the CC live/replay SDK (com.bokecc), which can't be had.
package com.bokecc.sdk.mobile.live.pojo;

/**
 * The room a replay login entered.
 */
public class RoomInfo {

    private String name;

    public RoomInfo(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
