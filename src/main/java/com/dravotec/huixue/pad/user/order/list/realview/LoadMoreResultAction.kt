package com.dravotec.huixue.pad.user.order.list.realview

import com.dravotec.huixue.library.data.net.core.HxResult
import com.dravotec.huixue.library.data.repositories.entities.OrderListMultiItemEntry

/**
 * Shows the message of a failed load-more request.
 */
class LoadMoreResultAction(val presenter: OrderListPresenter) :
        (HxResult<List<OrderListMultiItemEntry>>) -> Unit {
    /**
     * Only the message is shown. This action leaves the load-more footer state unchanged.
     */
    override fun invoke(it: HxResult<List<OrderListMultiItemEntry>>) {
        presenter.view.toast(it.msg)
    }
}
