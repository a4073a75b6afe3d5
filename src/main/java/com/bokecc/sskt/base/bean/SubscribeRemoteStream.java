/*
 * Pairs a subscribed CCStream with the user who owns it and that user's flags for video, audio,
 * drawing, lock and setup teacher. The attach and detach calls and the stream ID lookup forward to
 * the wrapped stream. Each one first checks for a null stream, so before setRemoteStream supplies
 * a stream they do nothing or return null.
 */
package com.bokecc.sskt.base.bean;

import com.bokecc.sskt.base.renderer.CCSurfaceRenderer;

/**
 * Define remote stream, contains stream and user info
 *
 */
public class SubscribeRemoteStream {
	public String userId;
	public String userName;
	public int userRole;
	public CCStream mRemoteStream;
	public boolean setupTeacher;
	public boolean allowVideo;
	public boolean allowAudio;
	public boolean allowDraw;
	public boolean lock;
	public void attach(CCSurfaceRenderer otRenderer) {
		// With no stream yet there is nothing to attach to, so the renderer is ignored.
		if (mRemoteStream == null) return;
		mRemoteStream.attach(otRenderer);
	}

	public void detach() {
		if (mRemoteStream == null) return;
		mRemoteStream.detach();
	}

	/**
	 * This overload detaches one given renderer, while detach() with no argument passes no
	 * renderer to the stream.
	 */
	public void detach(CCSurfaceRenderer otRenderer) {
		if (mRemoteStream == null) return;
		mRemoteStream.detach(otRenderer);
	}
	
	

	public CCStream getRemoteStream() {
		return mRemoteStream;
	}


	/**
	 * Returns null until a stream is set, so callers must handle a null ID.
	 */
	public String getStreamId() {
		if (mRemoteStream == null) return null;
		return mRemoteStream.getStreamId();
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public int getUserRole() {
		return userRole;
	}
	


	public boolean isAllowAudio() {
		return allowAudio;
	}

	// stream type 0 is the camera stream
	public boolean isLocalCameraStream() {
		// A null stream also gives true, so a subscription whose stream is not yet set counts as a
		// camera stream; any nonzero type gives false.
		return (mRemoteStream == null || mRemoteStream.getStreamType() == 0) ? true : false;
	}

	public boolean isAllowDraw() {
		return allowDraw;
	}

	public boolean isAllowVideo() {
		return allowVideo;
	}
	
	

	public boolean isLock() {
		return lock;
	}

	public boolean isSetupTeacher() {
		return setupTeacher;
	}

	public void setAllowAudio(boolean allowAudio) {
		this.allowAudio = allowAudio;
	}

	public void setAllowDraw(boolean allowDraw) {
		this.allowDraw = allowDraw;
	}

	public void setAllowVideo(boolean allowVideo) {
		this.allowVideo = allowVideo;
	}
	
	public void setLock(boolean lock) {
		this.lock = lock;
	}

	public void setRemoteStream(CCStream remoteStream) {
		this.mRemoteStream = remoteStream;
	}

	public void setSetupTeacher(boolean setupTeacher) {
		this.setupTeacher = setupTeacher;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserRole(int userRole) {
		this.userRole = userRole;
	}
}
