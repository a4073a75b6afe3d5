/*
 * Loads history lessons page by page for a list view and turns each page into a flat list where a
 * date title row (type 1) comes before the lessons (type 2) of each day. refreshLessons restarts
 * from offset 0 and stores the search key, and loadLessons then fetches the next page at the
 * stored offset with that key. Both share the loading flag, which drops any call made while a
 * request is in flight. onPageLoaded advances offset and sets noMoreData, after which loadLessons
 * only reports the end. A lessonType of 1002 selects the 1v1 source, and any other value selects
 * the class source.
 */
package com.dravotec.huixue.lesson.historylessons.lessonlist

import app.service.ShareService
import app.subject.list.LessonListPresenter as ILessonListPresenter
import app.subject.list.LessonListView
import app.kodein.config.KodeinHolder
import com.dravotec.huixue.library.data.channel.api.entities.respond.Lesson
import com.dravotec.huixue.library.utils.time.format.DateFormatter
import com.github.salomonbrys.kodein.instance
import java.util.Calendar
import java.util.Date

class LessonListPresenter(
        private val view: LessonListView,
        private val lessonType: Int,
        private val lessonDataSource: ShareService = KodeinHolder.kodein.instance()
) : ILessonListPresenter {

    companion object {
        const val PAGE_SIZE = 20

        /**
         * Offset counts lessons from the server, not the added title rows. Example: a full page of
         * 20 moves offset from 0 to 20 and keeps load-more open; a later page of 7 moves it to 27
         * and, being under PAGE_SIZE, ends loading.
         */
        private fun onPageLoaded(presenter: LessonListPresenter, size: Int) {
            presenter.offset += size
            if (size < PAGE_SIZE) {
                presenter.noMoreData = true
            }
            if (presenter.noMoreData) {
                presenter.view.showLoadMoreEnd()
            } else {
                presenter.view.showLoadMoreComplete()
            }
        }

        /**
         * 按课程结束日期分组，在每一天的课程前插入日期标题项
         */
        private fun buildLessonItems(presenter: LessonListPresenter,
                                     lessonList: List<Lesson>, isRefresh: Boolean): MutableList<Lesson> {
            // Requires a non-empty lessonList because lessonList[0] is read; both callers check
            // isNotEmpty first. Clearing on refresh makes the day comparison start from the new
            // page's first item rather than from old rows.
            if (isRefresh) {
                // 刷新时，清空旧数据
                presenter.view.adapter.data.clear()
            }
            // 老数据
            val oldList = presenter.view.adapter.data
            // 上一组课程的结束时间，用于判断是否同一天
            var previousEndTime: Long = lessonList[0].currentSessionEndTime
            val addList = mutableListOf<Lesson>()
            // When appending, the previous day comes from the last row already shown, so a page
            // that continues the same day gets no duplicate title. With an empty list, a title for
            // the first item's day is added up front, and that item then compares equal to itself.
            if (oldList.size > 0) {
                previousEndTime = oldList[oldList.size - 1].currentSessionEndTime
            } else {
                addList.add(Lesson(type = 1, dateTitle = DateFormatter.format(Date(previousEndTime), "")))
            }
            for (item in lessonList) {
                val itemEndTime = item.currentSessionEndTime
                val previousDay = Calendar.getInstance()
                val itemDay = Calendar.getInstance()
                previousDay.time = Date(previousEndTime)
                itemDay.time = Date(itemEndTime)
                // 不是同一天时，先插入新的日期标题
                if (previousDay[Calendar.ERA] != itemDay[Calendar.ERA]
                        || previousDay[Calendar.YEAR] != itemDay[Calendar.YEAR]
                        || previousDay[Calendar.DAY_OF_YEAR] != itemDay[Calendar.DAY_OF_YEAR]) {
                    // previousEndTime moves only when the day changes, which is enough because any
                    // time on the same day compares equal.
                    previousEndTime = item.currentSessionEndTime
                    addList.add(Lesson(type = 1, dateTitle = DateFormatter.format(Date(item.currentSessionEndTime), "")))
                    item.type = 2
                } else {
                    item.type = 2
                }
                addList.add(item)
            }
            return addList
        }
    }

    private var offset = 0
    private var noMoreData = false
    private var loading = false

    private var key: String? = null

    override fun getView(): LessonListView = view

    override fun refreshLessons(key: String?) {
        if (loading) {
            return
        }
        this.key = key

        loading = true
        // Offset and noMoreData are reset before the request, so a refresh after reaching the end
        // can load more again; load-more stays off until the response arrives.
        offset = 0
        noMoreData = false
        view.hideDefaultView()

        view.enableLoadMore(false)

        val source = if (lessonType == 1002) lessonDataSource.get1v1HistoryLessons(PAGE_SIZE, this.key, 0) else lessonDataSource.getClassHistoryLessons(PAGE_SIZE, this.key, 0)
        // On error or fail the list is emptied and the fail view is shown, while offset stays at
        // 0.
        source.uiSubscribeBy(
                onError = {
                    view.showNewData(emptyList())
                    view.showFailView()
                },
                onFail = {
                    view.showNewData(emptyList())
                    view.showFailView()
                },
                onFinally = {
                    view.finishRefresh()
                    loading = false
                },
                onNext = {
                    if (it.isNotEmpty()) {
                        val lessonsList = buildLessonItems(this, it, true)
                        view.showNewData(lessonsList)
                        view.disableLoadMoreIfNotFullPage()
                        // Passes the raw page size, so offset is not inflated by title rows.
                        onPageLoaded(this, it.size)
                    } else {
                        // An empty first page marks the list as finished and shows the empty view.
                        noMoreData = true
                        view.showEmptyView()
                        view.showNewData(emptyList())
                    }
                })
    }

    override fun loadLessons() {
        // Checked first, so a finished list answers with the end marker without sending any
        // request.
        if (noMoreData) {
            view.showLoadMoreEnd()
            return
        }
        if (loading) {
            return
        }
        loading = true

        val source = if (lessonType == 1002) lessonDataSource.get1v1HistoryLessons(PAGE_SIZE, key, offset) else lessonDataSource.getClassHistoryLessons(PAGE_SIZE, key, offset)
        // A failed page leaves offset unchanged, so the next loadLessons asks for the same page
        // again.
        source.uiSubscribeBy(
                onError = { view.showLoadMoreError() },
                onFail = { view.showLoadMoreError() },
                onFinally = { loading = false },
                onNext = {
                    if (it.isNotEmpty()) {
                        // With isRefresh false the adapter's rows are kept, so the new rows are
                        // grouped against its last item and then appended through addData.
                        val lessonsList = buildLessonItems(this, it, false)
                        view.addData(lessonsList)
                        onPageLoaded(this, it.size)
                    } else {
                        noMoreData = true
                        view.showLoadMoreEnd()
                    }
                })
    }

}
