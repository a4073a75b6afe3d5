/*
 * Per-user permission flags: chat, audio and video start allowed, while draw, hand-up and
 * setup-teacher start off. Each constructor overrides only the flags it takes and keeps the other
 * defaults. For example, UserSetting(false, true, true) gives chat off, video and audio on, and
 * draw, handUp and setupTeacher false.
 */
package com.bokecc.sskt.base.bean;

public class UserSetting {
	public boolean allowChat = true;
	public boolean allowAudio = true;
	/**
	 * Only this flag is volatile, so a write from one thread is seen by reads on other threads;
	 * the other flags have no such guarantee.
	 */
	public volatile boolean allowVideo = true;
	public boolean allowDraw = false;
	public boolean handUp = false;
	public boolean setupTeacher = false;
	public UserSetting() {
		
	}
	/**
	 * The argument order is chat, video, audio, which differs from the order of the field
	 * declarations.
	 */
	public UserSetting(boolean allowChat, boolean allowVideo, boolean allowAudio) {
		super();
		this.allowChat = allowChat;
		this.allowVideo = allowVideo;
		this.allowAudio = allowAudio;
		
	}
	
	/**
	 * handUp is not among the arguments and keeps its false default.
	 */
	public UserSetting(boolean allowChat, boolean allowVideo, boolean allowAudio, boolean allowDraw, boolean setupTeacher) {
		super();
		this.allowChat = allowChat;
		this.allowVideo = allowVideo;
		this.allowAudio = allowAudio;
		this.allowDraw = allowDraw;
		this.setupTeacher = setupTeacher;
		
	}



	public boolean isAllowAudio() {
		return allowAudio;
	}

	public boolean isAllowChat() {
		return allowChat;
	}

	public boolean isAllowDraw() {
		return allowDraw;
	}

	public boolean isAllowVideo() {
		return allowVideo;
	}

	public boolean isHandUp() {
		return handUp;
	}

	public boolean isSetupTeacher() {
		return setupTeacher;
	}

	public void setAllowAudio(boolean allowAudio) {
		this.allowAudio = allowAudio;
	}

	public void setAllowChat(boolean allowChat) {
		this.allowChat = allowChat;
	}

	public void setAllowDraw(boolean allowDraw) {
		this.allowDraw = allowDraw;
	}

	public void setAllowVideo(boolean allowVideo) {
		this.allowVideo = allowVideo;
	}

	public void setHandUp(boolean handUp) {
		this.handUp = handUp;
	}
	public void setSetupTeacher(boolean setupTeacher) {
		this.setupTeacher = setupTeacher;
	}
}
