package com.dravotec.huixue.pad.user.order.list.realview

/**
 * Marks the load-more footer as failed.
 */
class LoadMoreErrorAction(val presenter: OrderListPresenter) : (Throwable) -> Unit {
        /**
         * The throwable itself is not shown. Only the footer changes.
         */
        override fun invoke(it: Throwable) {
            presenter.view.showLoadMoreError()
        }
    }
