/*
 * Holds session data: chat and doc server addresses, a live id and start time, a push URL, user
 * id, name, role, room and session ids, audio and video settings, media flags, int live duration
 * and status, a desc and name pair, and a Room. Every field is public and can also be reached
 * through a getter and setter that do no checks. Most string and int accessors carry an m prefix
 * (getmLiveId, setmUserRole) that the fields lack, so a search by field name alone misses them.
 */
package com.bokecc.sskt.base.bean;

import org.json.JSONObject;

public class CCAuditBean {

    public String chatServer;
    public String docServer;
    public String liveId;
    public String liveStartTime;
    public String pushUrl;
    public String userId;
    public String userName;
    public String userRole;
    public String userRoomId;
    public String userSessionId;
    /**
     * audio and video are kept as the JSONObject references passed in, and the getters return
     * those same objects, so edits through them change the bean.
     */
    public JSONObject audio;
    /**
     * Both media flags start false: hasAudioMedia by the Java default, hasVideoMedia by its
     * initializer.
     */
    public boolean hasAudioMedia;
    public boolean hasVideoMedia = false;
    public JSONObject video;
    /**
     * liveLast and liveStatus read 0 until a setter or direct assignment changes them.
     */
    public int liveLast;
    public int liveStatus;
    public String desc;
    public String name;
    public Room room;

    public JSONObject getAudio() {
        return audio;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The boolean getters use a get prefix, not is.
     */
    public boolean getHasAudioMedia() {
        return hasAudioMedia;
    }

    public boolean getHasVideoMedia() {
        return hasVideoMedia;
    }

    public String getName() {
        return name;
    }

    public Room getRoom() {
        return room;
    }

    public JSONObject getVideo() {
        return video;
    }

    /**
     * This and the other m-prefixed getters and setters read and write the field with the same
     * name minus the m.
     */
    public String getmChatServer() {
        return chatServer;
    }

    public String getmDocServer() {
        return docServer;
    }

    public String getmLiveId() {
        return liveId;
    }

    public int getmLiveLast() {
        return liveLast;
    }

    public String getmLiveStartTime() {
        return liveStartTime;
    }

    public int getmLiveStatus() {
        return liveStatus;
    }

    public String getmPushUrl() {
        return pushUrl;
    }

    public String getmUserId() {
        return userId;
    }

    public String getmUserName() {
        return userName;
    }

    public String getmUserRole() {
        return userRole;
    }

    public String getmUserRoomId() {
        return userRoomId;
    }

    public String getmUserSessionId() {
        return userSessionId;
    }

    public void setAudio(JSONObject audio) {
        this.audio = audio;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHasAudioMedia(boolean hasAudioMedia) {
        this.hasAudioMedia = hasAudioMedia;
    }

    public void setHasVideoMedia(boolean hasVideoMedia) {
        this.hasVideoMedia = hasVideoMedia;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public void setVideo(JSONObject video) {
        this.video = video;
    }

    public void setmChatServer(String mChatServer) {
        this.chatServer = mChatServer;
    }

    public void setmDocServer(String mDocServer) {
        this.docServer = mDocServer;
    }

    public void setmLiveId(String mLiveId) {
        this.liveId = mLiveId;
    }

    public void setmLiveLast(int mLiveLast) {
        this.liveLast = mLiveLast;
    }

    public void setmLiveStartTime(String mLiveStartTime) {
        this.liveStartTime = mLiveStartTime;
    }

    public void setmLiveStatus(int mLiveStatus) {
        this.liveStatus = mLiveStatus;
    }

    public void setmPushUrl(String mPushUrl) {
        this.pushUrl = mPushUrl;
    }

    public void setmUserId(String mUserId) {
        this.userId = mUserId;
    }

    public void setmUserName(String mUserName) {
        this.userName = mUserName;
    }

    public void setmUserRole(String mUserRole) {
        this.userRole = mUserRole;
    }

    public void setmUserRoomId(String mUserRoomId) {
        this.userRoomId = mUserRoomId;
    }

    public void setmUserSessionId(String mUserSessionId) {
        this.userSessionId = mUserSessionId;
    }
}
