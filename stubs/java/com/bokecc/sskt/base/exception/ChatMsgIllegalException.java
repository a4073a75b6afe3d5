// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.exception;

public class ChatMsgIllegalException extends Exception {

    public ChatMsgIllegalException(String message) {
        super(message);
    }
}
