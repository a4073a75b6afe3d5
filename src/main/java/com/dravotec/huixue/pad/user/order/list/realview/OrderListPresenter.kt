/*
 * Pages the order list from ConfigService, 10 items at a time, into the view's adapter. refresh
 * sets the status filter and replaces the data, loadMore reuses that status with the adapter's
 * item count as offset, and cancel deletes an order behind a progress indicator.
 */
package com.dravotec.huixue.pad.user.order.list.realview

import app.kodein.config.KodeinHolder
import app.service.ConfigService
import app.order.list.OrderListView
import lib.mvp.ViewContract
import com.github.salomonbrys.kodein.instance

class OrderListPresenter(@JvmField val view: OrderListView,
                         private val payDataSource: ConfigService = KodeinHolder.kodein.instance())
    : app.order.list.OrderListPresenter {

    override fun getView(): ViewContract<*> {
        return view
    }

    /**
     * loadMore reuses this status filter, which stays 1 until refresh sets it.
     */
    internal var status: Int = 1
    internal var offset = 0

    override fun refresh(type: Int) {
        status = type
        offset = 0
        payDataSource.getOrderList(status, offset, 10)
                .uiSubscribeBy(
                        onError = { view.showError() },
                        onFinally = view::finishRefresh,
                        onFail = { view.toast(it.msg) }
                ) {
                    view.showNormal()
                    // An empty first page shows the empty state and leaves the adapter untouched.
                    if (it.isEmpty()) {
                        view.showEmpty()
                    } else {
                        val adapter = view.adapter
                        adapter.setNewData(it)
                        adapter.disableLoadMoreIfNotFullPage()
                    }
                }
    }

    fun loadMore() {
        // The offset comes from what the adapter holds, so 20 loaded items give offset 20 for the
        // next page.
        offset = view.adapter.data.size
        payDataSource.getOrderList(status, offset, 10)
                .uiSubscribeBy(onError = LoadMoreErrorAction(this), onFail = LoadMoreResultAction(this), onNext = LoadMoreSuccessAction(this))
    }

    fun cancel(id: String) {
        view.showProgress()
        payDataSource.deleteOrder(id)
                .uiSubscribeBy(onFinally = CancelDismissAction(this), onFail = CancelResultAction(this), onNext = CancelEventAction(id))
    }
}
