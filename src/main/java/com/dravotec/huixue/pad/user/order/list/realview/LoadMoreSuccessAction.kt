package com.dravotec.huixue.pad.user.order.list.realview

import com.dravotec.huixue.library.data.repositories.entities.OrderListMultiItemEntry

/**
 * Appends a loaded page to the adapter, or marks the end of the list when the page is empty.
 */
class LoadMoreSuccessAction(val presenter: OrderListPresenter) :
        (List<OrderListMultiItemEntry>) -> Unit {
    override fun invoke(it: List<OrderListMultiItemEntry>) {
        presenter.view.showNormal()
        val adapter = presenter.view.adapter
        // An empty page ends paging, so the footer shows its end state and no rows are added.
        if (it.isEmpty()) {
            presenter.view.showLoadMoreEnd()
        } else {
            adapter.addData(it)
            presenter.view.showLoadMoreComplete()
        }
    }
}
