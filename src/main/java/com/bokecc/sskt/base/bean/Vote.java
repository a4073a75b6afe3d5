/*
 * Vote announcement recording who published it, its ID, its type and a count.
 */
package com.bokecc.sskt.base.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 投票
 */
public class Vote {

    /**
     * VoteType has no members and source retention, so it only marks int values in the source and
     * is dropped after compilation; it enforces nothing by itself.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VoteType {
    }

    /**
     * SINGLE is 0 and Multiple is 1; setVoteType takes any int and does not check it against these
     * values.
     */
    public final static int SINGLE = 0;

    public final static int Multiple = 1;

    public String publisherId;

    public String voteId;

    public int voteType;

    public int voteCount;

    public String getPublisherId() {
        return publisherId;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public String getVoteId() {
        return voteId;
    }

    public int getVoteType() {
        return voteType;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }
}
