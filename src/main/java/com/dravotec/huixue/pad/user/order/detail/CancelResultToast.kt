/*
 * Shows the result's msg as a toast on the presenter's view; OrderDetailPresenter.cancel passes it
 * as onFail.
 */
package com.dravotec.huixue.pad.user.order.detail

import com.dravotec.huixue.library.data.net.core.HxResult

/**
 * 订单取消结果toast弹出。
 */
class CancelResultToast(private val presenter: OrderDetailPresenter): (HxResult<Any>) -> Unit{
    override fun invoke(it: HxResult<Any>) {
        presenter.view.toast(it.msg)
    }
}
