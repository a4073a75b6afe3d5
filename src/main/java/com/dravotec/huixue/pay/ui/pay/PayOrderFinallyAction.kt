/*
 * Resets the payment view by hiding progress and calling setPayShield(false). It takes no
 * arguments and reads no result.
 */
package com.dravotec.huixue.pay.ui.pay

import app.pay.payment.PaymentPresenterImpl

internal class PayOrderFinallyAction(private val presenter: PaymentPresenterImpl) : () -> Unit {
    override fun invoke() {
        val paymentView = presenter.view
        with(paymentView) {
            dismissProgress()
            setPayShield(false)
        }
    }
}
