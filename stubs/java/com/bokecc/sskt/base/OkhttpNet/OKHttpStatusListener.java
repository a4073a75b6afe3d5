// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.OkhttpNet;

/**
 * Outcome of an OKHttpUtil request: the body text, or an error code and message.
 */
public interface OKHttpStatusListener {

    void onSuccessed(String result);

    void onFailed(int errorCode, String errorMsg);
}
