// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.callback;

/**
 * Result of one asynchronous SDK call: the value on success, else an error code and message.
 */
public interface CCAtlasCallBack<T> {

    void onSuccess(T t);

    void onFailure(int errCode, String errMsg);
}
