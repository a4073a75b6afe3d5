package com.dravotec.huixue.pad.user.order.list.realview

/**
 * Hides the progress indicator once a cancel request ends.
 */
class CancelDismissAction(val presenter: OrderListPresenter) : () -> Unit {
        /**
         * Takes no result, so it runs the same whatever the outcome.
         */
        override fun invoke() {
            presenter.view.dismissProgress()
        }
    }
