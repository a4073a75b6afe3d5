/*
 * Chat record pairing the sending CCUser with its ChatMsg; both fields start null and are public,
 * so the getters and setters are optional access paths.
 */
package com.bokecc.sskt.base.bean;

import java.io.Serializable;

/**
 * 聊天信息
 */
public class ChatPublic implements Serializable {
    public CCUser from;
    public ChatMsg msg;

    public CCUser getFrom() {
        return from;
    }

    public ChatMsg getMsg() {
        return msg;
    }

    public void setFrom(CCUser from) {
        this.from = from;
    }

    public void setMsg(ChatMsg msg) {
        this.msg = msg;
    }
}
