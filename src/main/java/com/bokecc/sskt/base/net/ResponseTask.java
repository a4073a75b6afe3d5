/*
 * Runs on the callback executor and turns one delivered response into exactly one callback. A
 * cancel of the delegate takes precedence, then a 2xx status goes to onResponse and any other
 * status to onFailure.
 */
package com.bokecc.sskt.base.net;

import java.io.IOException;

public class ResponseTask implements Runnable {

    public final CallbackWrapper wrapper;
    public final EasyResponse response;

    public ResponseTask(CallbackWrapper wrapper, EasyResponse response) {
        this.wrapper = wrapper;
        this.response = response;
    }

    @Override
    public void run() {

        // With no callback the result is dropped silently.
        if (wrapper.callback == null) return;

        if (wrapper.call.delegate.isCanceled()) {
            wrapper.callback.onFailure(wrapper.call, new IOException("Canceled"));
        } else if (response.isSuccessful()) {
            wrapper.callback.onResponse(wrapper.call, response);
        } else {
            wrapper.callback.onFailure(wrapper.call, new EasyResponseFailedException(response));
        }

    }
}
