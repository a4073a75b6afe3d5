/*
 * Immutable serializable record of one study-coin entry: an id, three timestamps (create, record
 * and server time), a cash amount, a coin count, a good type and a pay-through code. Every field
 * is final and set once by the eight-argument constructor, which rejects a null id. The
 * no-argument constructor goes through the masked constructor and yields an empty id with every
 * number zero.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StudyCoinRecord implements Serializable {
    public final int cashAmount;
    public final long createTime;
    public final int goodType;
    public final String id;
    public final int payThrough;
    public final long serverTime;
    public final int studyCoins;
    public final long time;

    public StudyCoinRecord() {
        // Mask 255 sets all eight low bits, so each of the eight arguments is replaced by its
        // default: "" for the id and 0 for the rest.
        this(null, 0, 0, 0, 0, 0, 0, 0, 255, null);
    }

    public final String getId() {
        return this.id;
    }

    public final int getCashAmount() {
        return this.cashAmount;
    }

    public final int getGoodType() {
        return this.goodType;
    }

    public final int getPayThrough() {
        return this.payThrough;
    }

    public final long getServerTime() {
        return this.serverTime;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final int getStudyCoins() {
        return this.studyCoins;
    }

    public final long getTime() {
        return this.time;
    }

    /**
     * The argument order differs from the field declaration order: createTime and time come before
     * cashAmount, so callers must follow this order.
     */
    public StudyCoinRecord(String id, long createTime, long time, int cashAmount, int studyCoins, int goodType, int payThrough, long serverTime) {
        if (id == null) {
            Intrinsics.checkNotNullParameter(id, "id");
            throw null;
        }
        this.id = id;
        this.createTime = createTime;
        this.time = time;
        this.cashAmount = cashAmount;
        this.studyCoins = studyCoins;
        this.goodType = goodType;
        this.payThrough = payThrough;
        this.serverTime = serverTime;
    }

    // Each set bit of mask selects the default value for the matching argument
    public StudyCoinRecord(String id, long createTime, long time, int cashAmount, int studyCoins, int goodType, int payThrough, long serverTime, int mask, DefaultConstructorMarker marker) {
        // The bits run 1, 2, 4 up to 128 in argument order. For example, mask 8 zeroes only
        // cashAmount and keeps every other argument.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? 0 : createTime, (mask & 4) != 0 ? 0 : time, (mask & 8) != 0 ? 0 : cashAmount, (mask & 16) != 0 ? 0 : studyCoins, (mask & 32) != 0 ? 0 : goodType, (mask & 64) != 0 ? 0 : payThrough, (mask & 128) != 0 ? 0 : serverTime);
    }
}
