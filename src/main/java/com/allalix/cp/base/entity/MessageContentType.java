/*
 * Kind of message payload (text, image or document), each with an int code, and UNKNOWN set apart
 * at 9999, well outside 1 to 3. The Companion holds no lookup, so mapping a code back to a
 * constant means scanning values().
 */
package com.allalix.cp.base.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum MessageContentType {
    TYPE_TEXT(1),
    TYPE_IMAGE(2),
    TYPE_DOC(3),
    UNKNOWN(9999);

    public final int code;

    MessageContentType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public static final MessageContentType.MessageContentTypeCompanion Companion = new MessageContentType.MessageContentTypeCompanion(null);
    public static final class MessageContentTypeCompanion {
        public MessageContentTypeCompanion(DefaultConstructorMarker $constructor_marker) {

        }
    }
}
