/*
 * Lifecycle observer that disposes an RxJava Disposable when its owner reaches a chosen lifecycle
 * event. onAny receives every event and compares it with targetEvent. The ON_CREATE and ON_DESTROY
 * handlers do nothing.
 */
package com.dravotec.huixue.library.utils.tools;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.Disposable;

public final class DefaultLifeCycleObserver implements LifecycleObserver {
    public Disposable disposable;
    public final Lifecycle.Event targetEvent;

    public DefaultLifeCycleObserver(Disposable disposable, Lifecycle.Event targetEvent) {
        this.disposable = disposable;
        this.targetEvent = targetEvent;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public final void onAny(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // The isDisposed check means a repeated matching event finds the subscription already
        // disposed and does nothing.
        if (event == this.targetEvent && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
    }
}
