/*
 * Each failure or response from the delegate call is posted to the owning ExecutorCallbackCall's
 * executor as a FailureTask or ResponseTask, which later reads this wrapper's call and callback.
 */
package com.bokecc.sskt.base.net;

/**
 * Forwards callbacks of the delegate call onto the callback executor.
 */
public class CallbackWrapper implements EasyCallback {

    public final ExecutorCallbackCall call;
    public final EasyCallback callback;

    public CallbackWrapper(ExecutorCallbackCall call, EasyCallback callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override
    public void onFailure(EasyCall call, Throwable t) {
        // The incoming call argument is ignored; the task reports the outer ExecutorCallbackCall,
        // not the delegate.
        this.call.callbackExecutor.execute(new FailureTask(this, t));
    }

    @Override
    public void onResponse(EasyCall call, EasyResponse response) {
        this.call.callbackExecutor.execute(new ResponseTask(this, response));
    }

}
