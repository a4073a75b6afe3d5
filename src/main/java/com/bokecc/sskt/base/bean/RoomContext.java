/*
 * Snapshot of a room: an action string, the room ID, a list of online CCUser entries and a user
 * count. userCount is stored on its own and is never derived here from the size of onLineUsers, so
 * the two values can differ.
 */
package com.bokecc.sskt.base.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RoomContext implements Serializable {
	public String action;
	public String roomId;
    public ArrayList<CCUser> onLineUsers;
    public int userCount;
    
	public String getAction() {
		return action;
	}
	public ArrayList<CCUser> getOnLineUsers() {
		return onLineUsers;
	}
	public String getRoomId() {
		return roomId;
	}
	public int getUserCount() {
		return userCount;
	}
	
	public void setAction(String action) {
		this.action = action;
	}
	public void setOnLineUsers(ArrayList<CCUser> onLineUsers) {
		this.onLineUsers = onLineUsers;
	}
	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}
	public void setUserCount(int userCount) {
		this.userCount = userCount;
	}
}
