package core.view

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A screen that shows a paged list of T through its adapter.
 */
interface LoadMoreDelegate<T> {
    var adapter: BaseQuickAdapter<T, *>

    fun showNewData(data: List<T>) = adapter.setNewData(data)

    fun addData(data: List<T>) = adapter.addData(data)

    fun enableLoadMore(enable: Boolean) = adapter.setEnableLoadMore(enable)

    fun disableLoadMoreIfNotFullPage() = adapter.disableLoadMoreIfNotFullPage()

    fun showLoadMoreComplete() = adapter.loadMoreComplete()

    fun showLoadMoreEnd() = adapter.loadMoreEnd(false)

    fun showLoadMoreError() = adapter.loadMoreFail()
}
