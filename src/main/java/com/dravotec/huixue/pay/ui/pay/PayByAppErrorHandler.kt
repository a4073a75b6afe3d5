/*
 * Handles a Throwable from the app payment by hiding progress and showing the error's message as a
 * toast.
 */
package com.dravotec.huixue.pay.ui.pay

import app.pay.payment.PaymentPresenterImpl

internal class PayByAppErrorHandler(private val presenter: PaymentPresenterImpl) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val message = e.message ?: ""
        val paymentView = presenter.view
        with(paymentView) {
            dismissProgress()
            // If the message is null or blank, the fixed failure text is shown instead.
            toast(if (message.isNotBlank()) message else "支付失败")
        }
    }
}
