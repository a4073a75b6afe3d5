package com.dravotec.huixue.pad.user.order.list.realview

import com.dravotec.huixue.library.data.net.core.HxResult

/**
 * Shows the message of a failed cancel request.
 */
class CancelResultAction(val presenter: OrderListPresenter) : (HxResult<Any>) -> Unit {
        /**
         * Only the message is shown and the rest of the result is ignored.
         */
        override fun invoke(it: HxResult<Any>) {
            presenter.view.toast(it.msg)
        }
    }
