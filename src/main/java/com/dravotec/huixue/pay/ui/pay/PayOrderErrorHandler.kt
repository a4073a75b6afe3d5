/*
 * Handles a Throwable from the order payment call in three steps: it hides progress, shows fixed
 * failure text and turns the pay shield off.
 */
package com.dravotec.huixue.pay.ui.pay

import app.pay.payment.PaymentPresenterImpl

internal class PayOrderErrorHandler(private val presenter: PaymentPresenterImpl) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        val paymentView = presenter.view
        with(paymentView) {
            dismissProgress()
            toast("支付失败")
            setPayShield(false)
        }
    }
}
