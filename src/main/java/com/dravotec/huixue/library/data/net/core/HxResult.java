/*
 * Response wrapper that fills the inherited code, msg and data at construction and rejects a null
 * msg.
 */
package com.dravotec.huixue.library.data.net.core;

import com.allalix.network.YxHttpResult;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class HxResult<T> extends YxHttpResult<T> implements Serializable {
    public HxResult(int code, String msg, T data) {
        if (msg == null) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            throw null;
        }
        setCode(code);
        setMsg(msg);
        setData(data);
    }

    /**
     * Codes 0 and 1 both count as success. Any other code, including negative ones, does not.
     */
    public final boolean getSuccess() {
        return getCode() == 0 || getCode() == 1;
    }
}
