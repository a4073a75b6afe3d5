/*
 * Turns off the payment view's pay shield by calling setPayShield(false) when invoked.
 */
package com.dravotec.huixue.pay.ui.pay

import app.pay.payment.PaymentPresenterImpl

internal class PayByAppCompleteAction(private val presenter: PaymentPresenterImpl) : () -> Unit {
    override fun invoke() {
        presenter.view.setPayShield(false)
    }
}
