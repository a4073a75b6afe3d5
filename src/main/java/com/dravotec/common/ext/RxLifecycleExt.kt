package com.dravotec.common.ext

import android.arch.lifecycle.GenericLifecycleObserver
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable

/**
 * Disposes this subscription when the owner (an activity or fragment) is destroyed.
 */
fun Disposable.bindLifecycle(owner: LifecycleOwner): Disposable {
    owner.lifecycle.addObserver(object : GenericLifecycleObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                dispose()
            }
        }
    })
    return this
}

fun Disposable.bindToLifecycle(owner: LifecycleOwner): Disposable = bindLifecycle(owner)

fun Disposable.lifecycle(owner: LifecycleOwner): Disposable = bindLifecycle(owner)
