package com.dravotec.huixue.pay

import android.app.Activity
import android.content.Context
import com.allalix.pay.AliPayTask
import com.allalix.pay.PayCallback
import common.pay.wechat.PayResultHandler
import common.pay.wechat.WXPayManager
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * The pay channels of the payment screen: the server's payThrough code of a channel (WeChat 21,
 * Alipay 11) and the app payment for the server's pay parameters.
 */
class PaymentUtils(private val activity: Activity) {

    fun getPayType(channel: PaymentChannel?): Int? = when (channel) {
        PaymentChannel.WEI_XIN_PAY -> 21
        PaymentChannel.ALI_PAY -> 11
        null -> null
    }

    /**
     * One PaymentResult when the pay app answers: WeChat for 21, Alipay (params["orderInfo"]) for 11.
     */
    fun convert(params: Map<String, String>, payThrough: Int): Flowable<PaymentResult> = Flowable.create({ emitter ->
        fun finish(result: PaymentResult) {
            emitter.onNext(result)
            emitter.onComplete()
        }
        if (payThrough == 21) {
            val sent = WXPayManager.pay(activity, params, object : PayResultHandler {
                override fun onSuccess(context: Context) = finish(PaymentResult(true, ""))

                override fun onFailure(context: Context, code: Int, message: String) = finish(PaymentResult(false, message))

                override fun onCancel(context: Context) = finish(PaymentResult(false, "", true))
            })
            if (!sent) finish(PaymentResult(false, ""))
        } else {
            AliPayTask(activity, params["orderInfo"] ?: "").execute(object : PayCallback {
                override fun onSuccess(context: Context) = finish(PaymentResult(true, ""))

                override fun onResult(context: Context, code: Int, message: String) = finish(PaymentResult(false, message))

                override fun onCancel(context: Context) = finish(PaymentResult(false, "", true))
            })
        }
    }, BackpressureStrategy.LATEST)
}
