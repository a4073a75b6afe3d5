package com.dravotec.huixue.library.utils.rx

import android.util.Log
import io.reactivex.plugins.RxJavaPlugins

/**
 * App-wide RxJava settings: where errors no subscriber takes end up, and whether they are logged.
 */
object RxJava2Plugins {
    private var logEnabled = false

    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    fun setErrorConsumer(consumer: (Throwable) -> Unit) {
        RxJavaPlugins.setErrorHandler {
            if (logEnabled) Log.e("RxJava2Plugins", "undeliverable error", it)
            consumer(it)
        }
    }
}
