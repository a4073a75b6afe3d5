package com.allalix.pay

import android.app.Activity
import android.content.Context
import com.alipay.sdk.app.PayTask
import org.jetbrains.anko.doAsync

/**
 * One Alipay app payment of orderInfo; the answer reaches the callback on the UI thread.
 */
class AliPayTask(val context: Context, val orderInfo: String) {
    val payTask = PayTask(context as Activity)

    fun execute(callback: PayCallback) {
        doAsync(task = AliPayTaskExecuteLambda(this, callback))
    }
}
