/*
 * Hides the payment view's progress indicator when invoked as a no-argument callback.
 */
package com.dravotec.huixue.pay.ui.pay

import app.pay.payment.PaymentPresenterImpl

internal class CancelPaymentDismissAction (private val presenter: PaymentPresenterImpl) : () -> Unit {
    override fun invoke() {
        presenter.view.dismissProgress()
    }
}
