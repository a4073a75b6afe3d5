/*
 * Carries five strings, an id, a pusher id and name, a title and content, each with a plain getter
 * and setter.
 */
package com.bokecc.sskt.base.bean;

public class BrainStom {

    public String brainStomId;
    public String pusherId;
    public String pusherName;
    public String tileName;
    public String content;

    /**
     * The accessors spell ID in capitals while the fields use Id; getBrainStomID and
     * setBrainStomID work on brainStomId, and the pusher accessors on pusherId.
     */
    public String getBrainStomID() {
        return brainStomId;
    }

    public String getContent() {
        return content;
    }

    public String getPusherID() {
        return pusherId;
    }


    public String getPusherName() {
        return pusherName;
    }

    public String getTileName() {
        return tileName;
    }

    public void setBrainStomID(String brainStomID) {
        this.brainStomId = brainStomID;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPusherID(String pusherID) {
        this.pusherId = pusherID;
    }


    public void setPusherName(String pusherName) {
        this.pusherName = pusherName;
    }

    public void setTileName(String tileName) {
        this.tileName = tileName;
    }
}
