/*
 * Message scope, group (1) or single (2), with UNKNOWN at 9999. There are no SerializedName
 * annotations, so Gson would use the constant names, and the Companion offers no code lookup.
 */
package com.allalix.cp.base.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum MessageType {
    TYPE_GROUP(1),
    TYPE_SINGLE(2),
    UNKNOWN(9999);

    public final int code;

    MessageType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public static final MessageType.MessageTypeCompanion Companion = new MessageType.MessageTypeCompanion(null);

    public static final class MessageTypeCompanion {
        public MessageTypeCompanion(DefaultConstructorMarker $constructor_marker) {

        }
    }
}
