/*
 * Data holder pairing a live id with a start flag, exposed both as public fields and through
 * getters and setters.
 */
package com.bokecc.sskt.base.util;

public class CCStartBean {

    public String liveId;
    public boolean start;

    public String getLiveId() {
        return liveId;
    }

    public boolean getStart() {
        return start;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setStart(boolean start) {
        this.start = start;
    }
}
