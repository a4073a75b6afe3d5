/*
 * Speaking-rotation settings held as three plain ints: amount, period and status. Each starts at
 * 0, and no range check or unit is applied here.
 */
package com.bokecc.sskt.base.bean;

/**
 * 发言轮换设置
 */
public class SpeakRotate {

    /**
     * 数量
     */
    public int amount;

    /**
     * 周期
     */
    public int period;

    /**
     * 状态
     */
    public int status;

    public int getAmount() {
        return amount;
    }

    public int getPeriod() {
        return period;
    }

    public int getStatus() {
        return status;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
