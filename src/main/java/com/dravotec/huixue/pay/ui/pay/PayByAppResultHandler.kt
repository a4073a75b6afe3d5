/*
 * Reports the outcome of an app payment on the presenter's view. Progress is hidden and a toast is
 * shown in both branches, but only a successful result goes on to call success().
 */
package com.dravotec.huixue.pay.ui.pay

import app.pay.payment.PaymentPresenterImpl
import com.dravotec.huixue.pay.PaymentResult

internal class PayByAppResultHandler(private val presenter: PaymentPresenterImpl) : (PaymentResult) -> Unit {
    override fun invoke(result: PaymentResult) {
        val message = result.message
        val paymentView = presenter.view
        if (result.isSuccess) {
            with(paymentView) {
                dismissProgress()
                // A blank result message is replaced by the fixed success text here, or by the
                // failure text in the other branch.
                toast(if (message.isNotBlank()) message else "支付成功")
                success()
            }
        } else {
            with(paymentView) {
                dismissProgress()
                toast(if (message.isNotBlank()) message else "支付失败")
            }
        }
    }
}
