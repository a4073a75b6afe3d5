/*
 * Decorates an EasyCall so that asynchronous results reach the caller through a given Executor.
 * enqueue wraps the callback in a CallbackWrapper, which posts each outcome as a task on
 * callbackExecutor. Cancel, status and request queries pass straight to the delegate.
 */
package com.bokecc.sskt.base.net;

import java.util.concurrent.Executor;

import okhttp3.Request;
import okhttp3.Response;

public class ExecutorCallbackCall implements EasyCall {

    public final Executor callbackExecutor;
    public final EasyCall delegate;

    public ExecutorCallbackCall(Executor callbackExecutor, EasyCall delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public Response execute() {
        return null;
    }

    @Override
    public void enqueue(EasyCallback callback) {
        delegate.enqueue(new CallbackWrapper(this, callback));
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public EasyCall clone() {
        // Clones the delegate but keeps the same executor, giving a fresh call that can be
        // enqueued again.
        return new ExecutorCallbackCall(callbackExecutor, delegate.clone());
    }

}
