/*
 * Lists the message kinds, each with a numeric code. Gson reads and writes a constant as its code
 * string through SerializedName. value holds the same number for code that works with ints.
 */
package com.dravotec.saas.entity;

import com.google.gson.annotations.SerializedName;

public enum MessageType {
	@SerializedName("1")
	SET_LABEL_MESSAGE(1),
	@SerializedName("2")
	SET_PRESENTER_MESSAGE(2),
	@SerializedName("3")
	SET_HANDUP(3),
	@SerializedName("4")
	SET_HANDUP_CANCEL(4),
	@SerializedName("5")
	SET_CUP(5),
	@SerializedName("6")
	SET_FLOWER(6),
	@SerializedName("7")
	SET_MUTE(7),
	@SerializedName("8")
	SET_MEDIA_STATUS(8),
	@SerializedName("9")
	SET_USER_JOIN(9),
	@SerializedName("10")
	SET_USER_LEAVE(10);

	public final int value;


	private MessageType(int value) {
		this.value = value;
	}

	public final int getValue() {
		return this.value;
	}

	/**
	 * Maps a code back to its constant, and any code outside 1 to 10, such as 0 or 11, falls back
	 * to SET_LABEL_MESSAGE. It is an instance method, so a caller needs some constant to call it
	 * on.
	 */
	public final MessageType valueToMessageType(int i) {
		MessageType type;
		switch (i) {
			case 1:
				type = SET_LABEL_MESSAGE;
				break;
			case 2:
				type = SET_PRESENTER_MESSAGE;
				break;
			case 3:
				type = SET_HANDUP;
				break;
			case 4:
				type = SET_HANDUP_CANCEL;
				break;
			case 5:
				type = SET_CUP;
				break;
			case 6:
				type = SET_FLOWER;
				break;
			case 7:
				type = SET_MUTE;
				break;
			case 8:
				type = SET_MEDIA_STATUS;
				break;
			case 9:
				type = SET_USER_JOIN;
				break;
			case 10:
				type = SET_USER_LEAVE;
				break;
			default:
				type = SET_LABEL_MESSAGE;
		}

		return type;
	}
}
