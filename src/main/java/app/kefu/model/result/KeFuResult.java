/*
 * Immutable value holding a business id, a numeric code, a message and a number, with
 * field-by-field equality, hashing and a readable string form. Its only constructor fills every
 * field with a default: empty strings and a zero code.
 */
package app.kefu.model.result;

import common.text.StringBuilderHelper;

import kotlin.jvm.internal.Intrinsics;

public final class KeFuResult {
    public final String businessId;
    public final int code;
    public final String message;
    public final String number;

    public KeFuResult() {
        this.businessId = "";
        this.code = 0;
        this.message = "";
        this.number = "";
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * Two results are equal only when all four fields match. Strings are compared with
     * Intrinsics.areEqual, so two null strings count as equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof KeFuResult) {
                KeFuResult keFuResult = (KeFuResult) obj;
                if (Intrinsics.areEqual(this.businessId, keFuResult.businessId)) {
                    if (!(this.code == keFuResult.code) || !Intrinsics.areEqual(this.message, keFuResult.message) || !Intrinsics.areEqual(this.number, keFuResult.number)) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the fields in declaration order with multiplier 31, and a null string counts as 0.
     * For a default instance each empty string hashes to 0, so the result is ((0*31+0)*31+0)*31+0
     * = 0.
     */
    public int hashCode() {
        String businessId = this.businessId;
        int i = 0;
        String message = this.message;
        int hashCode = (((((businessId != null ? businessId.hashCode() : 0) * 31) + this.code) * 31) + (message != null ? message.hashCode() : 0)) * 31;
        String number = this.number;
        if (number != null) {
            i = number.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder builder = StringBuilderHelper.begin("KeFuResult(businessId=");
        builder.append(this.businessId);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", number=");
        return StringBuilderHelper.finishWithString(builder, this.number, ")");
    }
}
