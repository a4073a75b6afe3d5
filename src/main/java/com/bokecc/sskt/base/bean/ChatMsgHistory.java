/*
 * Pairs a list of ChatPublic chat entries with a self flag; the setter stores the list reference
 * it is given and the getter returns that same list.
 */
package com.bokecc.sskt.base.bean;

import java.util.ArrayList;

public class ChatMsgHistory {
	public boolean self;
    public ArrayList<ChatPublic> chatHistoryData;
	public ArrayList<ChatPublic> getChatHistoryData() {
		return chatHistoryData;
	}
	public boolean isSelf() {
		return self;
	}
	public void setChatHistoryData(ArrayList<ChatPublic> chatHistoryData) {
		this.chatHistoryData = chatHistoryData;
	}
	public void setSelf(boolean self) {
		this.self = self;
	}
}
