/*
 * Handles a server result that reports failure. It hides progress, shows failure text with
 * result.msg appended and turns the pay shield off.
 */
package com.dravotec.huixue.pay.ui.pay

import app.pay.payment.PaymentPresenterImpl
import com.dravotec.huixue.library.data.channel.api.entities.respond.PaymentResultRespond
import com.dravotec.huixue.library.data.net.core.HxResult

internal class PayOrderFailureHandler(private val presenter: PaymentPresenterImpl) : (HxResult<PaymentResultRespond>) -> Unit {
    override fun invoke(result: HxResult<PaymentResultRespond>) {
        val paymentView = presenter.view
        with(paymentView) {
            dismissProgress()
            // This differs from PayOrderErrorHandler because the server's msg is shown after the
            // fixed prefix.
            toast("支付失败：${result.msg}")
            setPayShield(false)
        }
    }
}
