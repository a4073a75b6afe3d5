/*
 * Feeds a paged list of generated LessonProtocol items to a RecyclerView adapter for the
 * ProtocolView. The adapter is built lazily and bound to the view's RecyclerView. The init block
 * touches it, so constructing the presenter already binds it and registers loadMore as the
 * load-more callback. Each page ends with a contract footer entry, which the next loadMore removes
 * before it appends its own page.
 */
package app.contract.list

import app.kodein.config.KodeinHolder
import lib.mvp.ViewContract
import app.service.ShareService
import com.dravotec.huixue.library.data.channel.api.entities.respond.LessonProtocol
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravotec.huixue.lesson.contract.contractlist.ContractListAdapterFactory
import com.github.salomonbrys.kodein.instance

class ContractListPresenter(
        @JvmField val view: ProtocolView,
        val lessonDataSource: ShareService = KodeinHolder.kodein.instance())
    : ProtocolPresenter {

    val adapter: BaseQuickAdapter<LessonProtocol, *> by lazy {
        ContractListAdapterFactory(this)().apply { bindToRecyclerView(view.recyclerView) }
    }

    /**
     * Presenter需要在构造之时就开始初始化绑定
     */
    init {
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { loadMore() }, view.recyclerView)
    }

    fun loadMore() {
        // Drops the footer left by the previous page, so the new items follow the real ones.
        adapter.remove(adapter.data.size - 1)
        val lessons = createMockLessons(adapter.data.size)
        // The size is checked before adding. A page is still appended, but once more than 200
        // items are held, loadMoreEnd(true) stops further paging.
        if (adapter.data.size > 200) {
            adapter.addData(lessons.addContractFooter())
            adapter.loadMoreEnd(true)
        } else {
            adapter.addData(lessons.addContractFooter())
            adapter.loadMoreComplete()
        }
    }

    fun createMockLessons(startIndex: Int): ArrayList<LessonProtocol> {
        val result = arrayListOf<LessonProtocol>()
        // The range is inclusive, so each page has 21 items with ids startIndex through
        // startIndex+20. Even indexes set the boolean flag.
        for (i in startIndex..startIndex + 20) {
            val lesson = LessonProtocol("id:$i",
                    System.currentTimeMillis() + i,
                    "type:$i",
                    "version:$i",
                    i % 2 == 0,
                    "name:$i")
            result.add(lesson)
        }
        return result
    }

    fun ArrayList<LessonProtocol>.addContractFooter(): ArrayList<LessonProtocol> {
        // Both branches give the current size, so the footer always goes at the end.
        this.add(if (this.isEmpty()) 0 else this.size, LessonProtocol("", 0L, "normal")
                .also { it.name = "示例平台课程购买合同" })
        return this
    }

    override fun getView(): ViewContract<*> {
        return view
    }
}
