/*
 * Holds a result as plain fields: an id string, an int count that reads 0 until set, and a list of
 * choices. Each choices entry wraps one string, and there are no checks.
 */
package com.bokecc.sskt.base.bean;

import java.util.List;

/**
 *  投票状态更新返回
 */
public class BallotResult {

    public String ballotResultId;
    public int ballotResultNum;
    public List<choices> content;

    public String getBallotResultId() {
        return ballotResultId;
    }

    public int getBallotResultNum() {
        return ballotResultNum;
    }

    /**
     * Hands back the stored list itself, so edits made through it change this result.
     */
    public List<choices> getContent() {
        return content;
    }

    public void setBallotResultId(String ballotResultId) {
        this.ballotResultId = ballotResultId;
    }

    public void setBallotResultNum(int ballotResultNum) {
        this.ballotResultNum = ballotResultNum;
    }

    public void setContent(List<choices> content) {
        this.content = content;
    }

    public static class choices {

        public String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
