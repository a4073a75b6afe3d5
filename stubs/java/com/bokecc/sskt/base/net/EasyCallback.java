// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.net;

/**
 * Result of an enqueued {@link EasyCall}.
 */
public interface EasyCallback {

    void onFailure(EasyCall call, Throwable t);

    void onResponse(EasyCall call, EasyResponse response);
}
