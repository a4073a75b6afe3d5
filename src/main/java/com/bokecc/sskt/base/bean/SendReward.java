/*
 * Reward-sending record naming the receiving user by ID and name, the sender's ID and a reward ID.
 * All four are strings that start null, and the class does nothing beyond reading and writing
 * them.
 */
package com.bokecc.sskt.base.bean;

public class SendReward {

    /**
     * 领取用户ID
     */
    public String userId;

    /**
     * 领取用户名称
     */
    public String userName;

    /**
     * 发奖用户ID
     */
    public String pusherId;

    /**
     * 奖励唯一ID
     */
    public String rewardId;

    public String getPusherId() {
        return pusherId;
    }

    public String getRewardId() {
        return rewardId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setPusherId(String pusherId) {
        this.pusherId = pusherId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
