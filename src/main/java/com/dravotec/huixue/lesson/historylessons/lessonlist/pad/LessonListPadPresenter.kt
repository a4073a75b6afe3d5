/*
 * Loads past lessons in pages of 20 for one tab, either as a fresh first page (refreshLessons) or
 * as the next page (loadLessons). Tab code 1002 reads from get1v1HistoryLessons and every other
 * code reads from getClassHistoryLessons. The two flows share the offset, the subject filter and
 * the end-of-data flag. A generation counter, bumped on each refresh, lets load-more results that
 * arrive after a newer refresh be dropped. The injected ShareService must actually be a
 * LessonRepository, because every request casts it to one.
 */
package com.dravotec.huixue.lesson.historylessons.lessonlist.pad

import app.kodein.config.KodeinHolder
import app.service.ShareService
import app.subject.list.LessonListPresenter
import app.subject.list.LessonListView
import com.dravotec.huixue.library.data.repositories.impl.LessonRepository
import com.github.salomonbrys.kodein.instance
import lib.mvp.ViewContract

class LessonListPadPresenter(private val view: LessonListView, private val tabCode: Int, private val lessonDataSource: ShareService = KodeinHolder.kodein.instance()) :
        LessonListPresenter {
    override fun getView(): ViewContract<*> = view

    /**
     * True while a first-page request is running. A second refreshLessons call during that time is
     * ignored, along with its subject.
     */
    private var loading: Boolean = false
    private var noMoreData: Boolean = false
    private var offset: Int = 0
    private var subject: String? = null
    private var loadingMore: Boolean = false
    /**
     * Captured by each load-more request and compared in its callbacks, so only the latest
     * refresh's pages change the list or loadingMore.
     */
    private var requestGeneration: Int = 0

    override fun loadLessons() {
        // Once the end has been reached, the view is told again and no request is made.
        if (noMoreData) {
            view.showLoadMoreEnd()
            return
        }
        if (loading || loadingMore) {
            return
        }
        loadingMore = true
        val generation = requestGeneration

        val singleResultData = if (tabCode == 1002) {
            (lessonDataSource as LessonRepository).get1v1HistoryLessons(20, subject, offset)
        } else {
            (lessonDataSource as LessonRepository).getClassHistoryLessons(20, subject, offset)
        }

        singleResultData.uiSubscribeBy(
                onError = { if (generation == requestGeneration) view.showLoadMoreError() },
                onFinally = { if (generation == requestGeneration) loadingMore = false },
                onFail = { if (generation == requestGeneration) view.showLoadMoreError() },
                onNext = {
                    if (generation != requestGeneration) {
                        // A refresh started after this page was requested; the page is stale.
                    } else if (!it.isEmpty()) {
                        view.addData(it)
                        // Only pages from the current generation advance the offset.
                        advanceOffset(it.size)
                    } else {
                        noMoreData = true
                        view.showLoadMoreEnd()
                    }
                }
        )

    }

    /**
     * Moves the offset past the rows just shown. A short page marks the end. For example, offset
     * 20 plus 7 rows gives 27 and ends loading, while 20 full rows gives 40 and keeps load-more
     * open.
     */
    private fun advanceOffset(loadedCount: Int) {
        offset += loadedCount
        if (loadedCount < 20) {
            noMoreData = true
        }
        if (noMoreData) {
            view.showLoadMoreEnd()
        } else {
            view.showLoadMoreComplete()
        }
    }

    override fun refreshLessons(subject: String?) {
        // Dropping the call here keeps two first-page requests from both resetting the offset.
        if (loading) {
            return
        }
        this.subject = subject

        loading = true
        // Resetting loadingMore lets new pages load right away. Any old page still in flight no
        // longer matches the generation, so its onFinally leaves the flag alone.
        requestGeneration++
        loadingMore = false
        offset = 0
        noMoreData = false

        with(view) {
            hideDefaultView()
            // Load-more stays off until the first page arrives, so no page request can use the
            // reset offset 0 before it.
            enableLoadMore(false)
        }

        val singleResultData = if (tabCode == 1002) {
            (lessonDataSource as LessonRepository).get1v1HistoryLessons(20, subject, 0)
        } else {
            (lessonDataSource as LessonRepository).getClassHistoryLessons(20, subject, 0)
        }

        singleResultData.uiSubscribeBy(
                onError = {
                    view.showNewData(emptyList())
                    view.showFailView()
                },
                onFinally = {
                    view.finishRefresh()
                    loading = false
                },
                onFail = {
                    view.showNewData(emptyList())
                    view.showFailView()
                },
                onNext = {
                    if (!it.isEmpty()) {
                        with(view) {
                            showNewData(it)
                            // The next call shares the offset bookkeeping with load-more, so the
                            // second page starts at the size of this one.
                            disableLoadMoreIfNotFullPage()
                        }
                        advanceOffset(it.size)
                    } else {
                        // An empty first page is treated as the end, and later loadLessons calls
                        // only report load-more end.
                        noMoreData = true
                        view.showEmptyView()
                        view.showNewData(emptyList())
                    }
                }
        )
    }
}
