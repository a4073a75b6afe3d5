package com.allalix.pay

import android.content.Context

/**
 * The answer of one Alipay payment.
 */
interface PayCallback {
    fun onSuccess(context: Context)

    fun onResult(context: Context, code: Int, message: String)

    fun onCancel(context: Context)
}
