/*
 * Serializable holder pairing a message id with an int submit status, exposed as public fields and
 * through getters and setters that add no checks.
 */
package com.allalix.bosslog.service.respond;

import java.io.Serializable;

public class ActionAck implements Serializable {
    public String msgId;
    public int submitStatus;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getSubmitStatus() {
        return submitStatus;
    }

    public void setSubmitStatus(int submitStatus) {
        this.submitStatus = submitStatus;
    }
}
