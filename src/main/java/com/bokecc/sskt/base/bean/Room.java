/*
 * Room description record with three string fields: roomId, roomName and roomDesc. All start null
 * and are set through the setters or directly as public fields.
 */
package com.bokecc.sskt.base.bean;

import java.io.Serializable;

/**
 * 房间属性
 */
public class Room implements Serializable {
    public String roomDesc;

    public String roomId;

    public String roomName;

    public String getRoomDesc() {
        return roomDesc;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
