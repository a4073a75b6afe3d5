/*
 * Holds one ballot as plain fields with getters and setters: an id, an int type, a list of
 * Statisic entries each wrapping a string, and publisher details. Two int constants, SINGLE (0)
 * and Multiple (1), are declared next to the source-retention annotation BallotType.
 */
package com.bokecc.sskt.base.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class Ballot {

    public String ballotId;
    public int ballotType;
    public List<Statisic> content;
    public String publishName;
    public String publisherId;
    public String tileName;
    public String publisherName;

    public String getBallotId() {
        return ballotId;
    }

    public int getBallotType() {
        return ballotType;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in the ballot.
     */
    public List<Statisic> getContent() {
        return content;
    }

    public String getPublishName() {
        return publishName;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getTileName() {
        return tileName;
    }

    public void setBallotId(String ballotId) {
        this.ballotId = ballotId;
    }

    public void setBallotType(int ballotType) {
        this.ballotType = ballotType;
    }

    public void setContent(List<Statisic> content) {
        this.content = content;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public void setTileName(String tileName) {
        this.tileName = tileName;
    }

    /**
     * Source retention means the annotation is dropped at compile time; it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BallotType{}
    public static final int SINGLE = 0;
    public static final int Multiple = 1;

    /**
     * One string per entry of the content list.
     */
    public static class Statisic{

        public String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
