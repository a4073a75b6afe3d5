/*
 * Serializable envelope for an HTTP reply, holding an int code, a message and a typed data payload
 * behind Kotlin-style accessors. The nested ResultFactory, reached through the static Companion,
 * builds a failure reply with code COMMON_ERROR, which is -1, and a fixed failure message.
 */
package com.allalix.network;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class YxHttpResult<T> implements Serializable{

    public int code;

    /**
     * Starts non-null, and setMsg rejects null with a NullPointerException.
     */
    public String msg = "";

    public T data;

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        if (msg == null) {
            Intrinsics.checkNotNullParameter(msg, "<set-?>");
            throw null;
        }

        this.msg = msg;
    }

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final T getData() {
        return this.data;
    }

    public final void setData(T data) {
        this.data = data;
    }

    /**
     * 通用错误码 -1
     */
    public static final int COMMON_ERROR = -1;

    public static final class ResultFactory {
        /**
         * Returns a new object on each call, so callers may change it freely. Its data stays null.
         */
        public final YxHttpResult<Object> newFailure() {
            YxHttpResult<Object> res = new YxHttpResult<>();
            res.setCode(YxHttpResult.COMMON_ERROR);
            res.setMsg("获取数据失败~");
            return res;
        }

        /**
         * The marker argument is never read. Companion passes null.
         */
        public ResultFactory(DefaultConstructorMarker marker) {
        }
    }

    public static final ResultFactory Companion = new ResultFactory((DefaultConstructorMarker)null);
}
