/*
 * Head-count record with two independent int tallies, classCount and audienceCount, both starting
 * at 0; nothing here keeps one consistent with the other.
 */
package com.bokecc.sskt.base.bean;

import java.io.Serializable;

/**
 * 人数统计
 */
public class Count implements Serializable {

    public int classCount;
    public int audienceCount;

    public int getAudienceCount() {
        return audienceCount;
    }

    public int getClassCount() {
        return classCount;
    }

    public void setAudienceCount(int audienceCount) {
        this.audienceCount = audienceCount;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }


}
