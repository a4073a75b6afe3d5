/*
 * Vote outcome holding the vote's ID, type and count, the number of answers, the correct choice as
 * a single int or an int array, and statistics for each option. Each Statisic holds one option's
 * number, how many picked that option and its percent as a string.
 */
package com.bokecc.sskt.base.bean;

import java.util.List;

/**
 * 投票结果
 */
public class VoteResult {

    public String voteId;
    public int voteType;
    public int voteCount;
    public int answerCount;
    /**
     * 单选正确答案
     */
    public int correctOptionSingle;
    /**
     * 多选正确答案
     */
    public int[] correctOptionMul;
    /**
     * Stored as given and null until set, so readers must handle a missing list.
     */
    public List<Statisic> statisics;

    /**
     * Starts true rather than false, the only field here with a non-default starting value; isSet
     * reads it.
     */
    public boolean set = true;

    /**
     * Static nested class, so entries can be created without a VoteResult instance.
     */
    public static class Statisic {
        /**
         * 选项
         */
        public int option;
        /**
         * 数量
         */
        public int count;
        /**
         * 百分比
         */
        public String percent;

        public int getCount() {
            return count;
        }

        public int getOption() {
            return option;
        }

        public String getPercent() {
            return percent;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setOption(int option) {
            this.option = option;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }
    }

    public int getAnswerCount() {
        return answerCount;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this result
     * too.
     */
    public int[] getCorrectOptionMul() {
        return correctOptionMul;
    }

    public int getCorrectOptionSingle() {
        return correctOptionSingle;
    }

    public List<Statisic> getStatisics() {
        return statisics;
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

    public boolean isSet() {
        return set;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array show through here.
     */
    public void setCorrectOptionMul(int[] correctOptionMul) {
        this.correctOptionMul = correctOptionMul;
    }

    public void setCorrectOptionSingle(int correctOptionSingle) {
        this.correctOptionSingle = correctOptionSingle;
    }

    public void setSet(boolean set) {
        this.set = set;
    }

    public void setStatisics(List<Statisic> statisics) {
        this.statisics = statisics;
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
