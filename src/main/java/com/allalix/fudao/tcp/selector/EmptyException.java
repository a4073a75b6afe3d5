/*
 * Checked exception with no message, cause or fields of its own.
 */
package com.allalix.fudao.tcp.selector;

public final class EmptyException extends Exception {
    public EmptyException() {
    }
}
