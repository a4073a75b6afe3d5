package com.dravotec.huixue.pad.user.order.list.realview

import com.dravotec.huixue.library.data.net.core.HxResult
import com.dravotec.huixue.library.data.repositories.entities.OrderListMultiItemEntry

/**
 * Shows the message of a failed load-more request.
 */
class LoadMoreResultAction(val presenter: OrderListPresenter) :
        (HxResult<List<OrderListMultiItemEntry>>) -> Unit {
    /**
     * The message is shown, and the load-more footer is marked failed, as on an error.
     */
    override fun invoke(it: HxResult<List<OrderListMultiItemEntry>>) {
        presenter.view.toast(it.msg)
        presenter.view.showLoadMoreError()
    }
}
