/*
 * Decides the next payment step from the server's response and payThrough. A complete response
 * ends the flow with success(). Otherwise, codes 11 and 21 convert respond.params and run
 * performPayment with the PayByApp handlers, while code 29 hands the response to
 * presenter.onPaymentResult.
 */
package com.dravotec.huixue.pay.ui.pay

import app.pay.payment.PaymentPresenterImpl
import com.dravotec.huixue.library.data.channel.api.entities.respond.PaymentResultRespond
import com.allalix.base.performPayment

/**
 * 处理付款结果。
 */
internal class PayOrderResultHandler(private val presenter: PaymentPresenterImpl, private val payThrough: Int) : (PaymentResultRespond) -> Unit {

    override fun invoke(respond: PaymentResultRespond) {
        if (respond.complete) {
            with(presenter.view) {
                dismissProgress()
                success()
            }
        } else {
            when (payThrough) {
                // Any other payThrough value throws IllegalArgumentException. The constructor
                // value must therefore be 11, 21 or 29 unless respond.complete is true.
                11, 21 -> {
                    val params = respond.params
                    presenter.view.paymentUtils
                            .convert(params, payThrough)
                            .performPayment(PayByAppErrorHandler(presenter), action = PayByAppCompleteAction(presenter), onResult = PayByAppResultHandler(presenter))
                }
                29 -> {
                    presenter.onPaymentResult(respond)
                }
                else -> throw IllegalArgumentException("Unsupported pay method: $payThrough")
            }
        }
    }
}
