// Stands in for a part of the CC live/replay SDK (com.bokecc), which can't be had.
package com.bokecc.sdk.mobile.live.Exception;

/**
 * Failure of a live or replay call: an error code and a message.
 */
public class DWLiveException extends Exception {

    public enum ErrorCode {
        NETWORK_ERROR(-1),
        LOGIN_REFUSED(-2);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private final ErrorCode errorCode;

    public DWLiveException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
