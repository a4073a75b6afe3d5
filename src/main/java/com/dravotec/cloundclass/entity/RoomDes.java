package com.dravotec.cloundclass.entity;

/**
 * Description of the current CC room, held in {@link app.ids.RoomState#roomDes}.
 */
public class RoomDes {
}
