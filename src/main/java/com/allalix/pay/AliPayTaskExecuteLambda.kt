/*
 * Runs an Alipay payV2 call for the order in an Anko async context and wraps the raw result in
 * PayResult. It then switches to the UI thread and turns the result status into a callback on
 * PayCallback. 9000 means success and 6001 means cancel; other statuses go to onResult with a
 * numeric code and a message.
 */
package com.allalix.pay

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class AliPayTaskExecuteLambda constructor(
    private val outer: AliPayTask,
    private val callback: PayCallback) : Function1<AnkoAsyncContext<AliPayTask>, Unit> {
    override fun invoke(ankoContext: AnkoAsyncContext<AliPayTask>) {
        // The true argument is passed straight to payV2; the call itself runs in this async body,
        // not on the UI thread.
        val result = outer.payTask.payV2(outer.orderInfo, true)
        val payResult = PayResult(result)
        // Anko runs this block only while the AliPayTask it refers to is still reachable;
        // otherwise no callback fires.
        ankoContext.uiThread {
            when (payResult.resultStatus) {
                "9000" -> {
                    callback.onSuccess(outer.context)
                }
                "8000" -> {
                    callback.onResult(outer.context,
                        Integer.parseInt("8000"),
                        "支付正在处理，请稍后查看你的帐号")
                }
                "4000" -> {
                    callback.onResult(outer.context,
                        Integer.parseInt("4000"),
                        "")
                }
                "5000" -> {
                    callback.onResult(outer.context,
                        Integer.parseInt("5000"),
                        "")
                }
                "6001" -> {
                    callback.onCancel(outer.context)
                }
                "6002" -> {
                    callback.onResult(outer.context,
                        Integer.parseInt("6002"),
                        "网络连接出错，请检查你的网络")
                }
                "6004" -> {
                    callback.onResult(outer.context,
                        Integer.parseInt("6004"),
                        "支付结果确认中，请稍后查看你的帐号")
                } else -> {
                // An unlisted status is parsed as the code, and a null status becomes 6004. For
                // example "1234" gives code 1234 and the message "1234)". A non-numeric status
                // makes parseInt throw NumberFormatException.
                callback.onResult(outer.context,
                    Integer.parseInt(payResult.resultStatus ?: "6004"),
                    buildString {
                        append("")
                        append(payResult.resultStatus)
                        append(')')
                    })
                }
            }
        }
    }
}
