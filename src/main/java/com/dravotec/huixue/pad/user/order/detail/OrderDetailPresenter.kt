/*
 * Loads and cancels a single order for an order-details view, taking the data service from the
 * Kodein container unless one is passed in. Each request shows progress before it starts and hands
 * three callbacks to uiSubscribeBy. refresh passes inline lambdas. cancel passes the small
 * callable classes in this package, which reach the view through the public view field, so that
 * field must stay public.
 */
package com.dravotec.huixue.pad.user.order.detail

import app.kodein.config.KodeinHolder
import lib.mvp.ViewContract
import app.service.ConfigService
import app.order.details.OrderDetailsPresenter
import app.order.details.OrderDetailsView
import com.github.salomonbrys.kodein.instance

/**
 * 订单详情Presenter
 */
class OrderDetailPresenter(@JvmField val view: OrderDetailsView,
                           private val payDataSource: ConfigService =
                                   KodeinHolder.kodein.instance()) : OrderDetailsPresenter {

    override fun getView(): ViewContract<*> = view

    override fun refresh(id: String) {
        view.showProgress()
        payDataSource.getOrderDetails(id)
            .uiSubscribeBy(onFinally = { view.dismissProgress() }, onFail = { view.toast(it.msg) }) {
                // Only data delivered by the request reaches onRefresh; a failure shows its msg as
                // a toast instead.
                view.onRefresh(it)
            }
    }

    fun cancel(id: String) {
        view.showProgress()
        payDataSource.deleteOrder(id)
            .uiSubscribeBy(onFinally = CancelDismissProgress(this), onFail = CancelResultToast(this), onNext = CancelLessonEventAction(id))
    }
}
