/*
 * Hides the presenter's progress view; cancel passes it to uiSubscribeBy as onFinally.
 */
package com.dravotec.huixue.pad.user.order.detail

/**
 * 订单取消完成后，隐藏等待界面。
 */
class CancelDismissProgress(private val presenter: OrderDetailPresenter):() -> Unit{
    override fun invoke() {
        presenter.view.dismissProgress()
    }

}
