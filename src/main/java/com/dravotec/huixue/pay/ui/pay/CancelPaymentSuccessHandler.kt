/*
 * Shows a fixed confirmation toast on the presenter's view and ignores the value it is invoked
 * with.
 */
package com.dravotec.huixue.pay.ui.pay

import app.pay.payment.PaymentPresenterImpl

internal class CancelPaymentSuccessHandler(private val presenter: PaymentPresenterImpl) : (Any) -> Unit {
    override fun invoke(it: Any) {
        val paymentView = presenter.view
        paymentView.toast("订单取消成功")
    }
}
