// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.exception;

/**
 * Thrown unchecked where a call is made in a state the SDK cannot serve (e.g. an empty chat message).
 */
public class BaseInitializeException extends RuntimeException {

    public BaseInitializeException(String message) {
        super(message);
    }
}
