// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.net;

public class FailureTask implements Runnable {

    public final CallbackWrapper wrapper;
    public final Throwable throwable;

    public FailureTask(CallbackWrapper wrapper, Throwable throwable) {
        this.wrapper = wrapper;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        if (wrapper.callback == null) return;
        wrapper.callback.onFailure(wrapper.call, throwable);
    }
}
