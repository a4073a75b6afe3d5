/*
 * Roll-call record holding the publisher ID, the roll-call ID and an int duration. It can be built
 * empty and filled through the setters, or filled in one step by the three-argument constructor.
 */
package com.bokecc.sskt.base.bean;

/**
 * 点名信息
 */
public class NamedInfo {

    public String publisherId;
    public String rollcallId;
    public int duration;

    /**
     * Leaves both strings null and duration 0 until the setters run.
     */
    public NamedInfo() {

    }

    public NamedInfo(int duration, String publisherId, String rollcallId) {
        this.duration = duration;
        this.publisherId = publisherId;
        this.rollcallId = rollcallId;
    }

    public int getDuration() {
        return duration;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getRollcallId() {
        return rollcallId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public void setRollcallId(String rollcallId) {
        this.rollcallId = rollcallId;
    }
}
