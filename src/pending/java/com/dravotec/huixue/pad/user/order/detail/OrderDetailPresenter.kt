package com.dravotec.huixue.pad.user.order.detail

import app.kodein.config.KodeinHolder
import app.core.modules.library.data.repositories.PayDataSource
import app.order.details.OrderDetailsPresenter
import app.order.details.OrderDetailsView
import com.github.salomonbrys.kodein.instance

/**
 * 订单详情Presenter
 */
class OrderDetailPresenter(override val view: OrderDetailsView,
                           private val payDataSource: PayDataSource =
                                   KodeinHolder.kodein.instance()) : OrderDetailsPresenter {

    /**
     * Shows progress before the request; the onFinally callback hides it whether the call succeeds
     * or fails.
     */
    override fun refresh(id: String) {
        view.showProgress()
        payDataSource.getOrderDetails(id)
            .uiSubscribeBy(onFinally = { view.dismissProgress() }, onFail = { view.toast(it.msg) }) {
                view.onRefresh(it)
            }
    }
}
