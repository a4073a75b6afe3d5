/*
 * Holds a user's base data: token, room, user and session ids, a live id and the live status at
 * join, message-queue server addresses and token, an exit value, a CDN switch and a raw JSON
 * string. Fields are public, and each also has a getter and setter that do no checks.
 */
package com.bokecc.sskt.base.bean;

/**
 *  用户基本信息
 */
public class CCBaseBean {

    public String token;
    public String roomid;
    public String userid;
    /**
     * showExit, liveStatusAtJoin and cdnSwitch are ints that read 0 until set.
     */
    public int showExit;
    public int liveStatusAtJoin;
    public String liveId;
    public String sessionid;
    /**
     * mqServer and newMqServer are separate strings; setting one leaves the other unchanged.
     */
    public String mqServer;
    public String mqServerToken;
    public String newMqServer;
    /**
     * Keeps JSON text as a String; nothing in this class parses it.
     */
    public  String baseJson;
    public int cdnSwitch;

    public String getBaseJson() {
        return baseJson;
    }

    public int getCdnSwitch() {
        return cdnSwitch;
    }

    public String getLiveId() {
        return liveId;
    }

    public int getLiveStatusAtJoin() {
        return liveStatusAtJoin;
    }

    public String getMqServer() {
        return mqServer;
    }

    public String getMqServerToken() {
        return mqServerToken;
    }

    public String getNewMqServer() {
        return newMqServer;
    }

    public String getRoomid() {
        return roomid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public int getShowExit() {
        return showExit;
    }

    public String getToken() {
        return token;
    }

    public String getUserid() {
        return userid;
    }

    public void setBaseJson(String baseJson) {
        this.baseJson = baseJson;
    }
    /**
     * Writes cdnSwitch, which getCdnSwitch reads back.
     */
    public void setCdnSwitcht(int cdnSwitch) {
        this.cdnSwitch = cdnSwitch;
    }
    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveStatusAtJoin(int liveStatusAtJoin) {
        this.liveStatusAtJoin = liveStatusAtJoin;
    }

    public void setMqServer(String mqServer) {
        this.mqServer = mqServer;
    }

    public void setMqServerToken(String mqServerToken) {
        this.mqServerToken = mqServerToken;
    }

    public void setNewMqServer(String newMqServer) {
        this.newMqServer = newMqServer;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setShowExit(int showExit) {
        this.showExit = showExit;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
