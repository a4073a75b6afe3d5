/*
 * Pages a course list for one course type into a CourseListView, fetching through
 * ShareService.fetchCourseList with the current offset, category and keyword. refreshCourses
 * resets paging, stores new filters and loads from offset zero. loadCourses appends the next page
 * from loadedCount using the stored filters. Each refresh bumps requestSerial, and every callback
 * compares the serial it captured with the current one, so responses from superseded requests are
 * dropped.
 */
package com.dravotec.huixue.lesson.chooselessons.lessonlist

import app.kodein.config.KodeinHolder
import app.service.ShareService
import app.lesson.home.courses.CourseListPresenter
import app.lesson.home.courses.CourseListView
import lib.mvp.ViewContract
import com.github.salomonbrys.kodein.instance

class HomeStudyPresenter(
  val view: CourseListView,
  private val courseType: Int,
  private val lessonDataSource: ShareService = KodeinHolder.kodein.instance())
  :
  CourseListPresenter {

  var isLoading = false
  private var keyword: String? = null
  private var categoryId: Int? = null
  private var loadedCount = 0
  var hasReachedEnd = false
  /**
   * Only refreshCourses increments this; a callback whose captured value differs from it belongs
   * to a superseded request and is ignored.
   */
  private var requestSerial = 0

  override fun getView(): ViewContract<*> {
    return view
  }

  // 加载更多数据
  fun loadCourses() {
    // isLoading blocks overlapping appends. A stale load's onFinally leaves it set, and the
    // refresh that superseded that load clears it when it finishes.
    if (this.isLoading) {
      return
    }
    this.isLoading = true
    val serial = requestSerial

    lessonDataSource.fetchCourseList(
      courseType, loadedCount, categoryId, keyword).uiSubscribeBy(onFinally = {
      if (serial == requestSerial) isLoading = false
    }, onError = {
      if (serial != requestSerial) return@uiSubscribeBy
      view.showLoadMoreError()
    }, onFail = {
      if (serial != requestSerial) return@uiSubscribeBy
      view.showLoadMoreError()
    }, onNext = {
      if (serial != requestSerial) return@uiSubscribeBy
      if (it.isNotEmpty()) {
        view.addData(it)
        updateLoadMoreState(it.size)
      } else {
        hasReachedEnd = true
        view.showLoadMoreEnd()
      }
    })

  }

  private fun updateLoadMoreState(newItemsCount: Int) {
    // Advances the offset for the next loadCourses call. A page size of 20 is assumed: a page of
    // 20 then a page of 7 gives loadedCount 20 with showLoadMoreComplete, then 27 with
    // showLoadMoreEnd.
    loadedCount += newItemsCount

    // 如果返回的数据小于分页的大小，表示没有更多的数据了
    if (newItemsCount < 20) {
      hasReachedEnd = true
    }

    if (hasReachedEnd) {
      view.showLoadMoreEnd()
    } else {
      view.showLoadMoreComplete()
    }
  }

  // 刷新数据（下拉刷新或者点击刷新）
  fun refreshCourses(categoryId: Int?, keyword: String?) {
    // Supersedes any load in flight; its results are then ignored.
    val serial = ++requestSerial
    this.isLoading = true

    this.loadedCount = 0
    this.hasReachedEnd = false

    view.hideDefaultView()
    // 先禁用自动加载更多，防止刷新的时候出现加载更多
    view.enableLoadMore(enable = false)

    // Stored so later loadCourses calls page through the same filtered results.
    this.keyword = keyword
    this.categoryId = categoryId

    // loadedCount was reset above, so this always requests the first page.
    lessonDataSource.fetchCourseList(
      courseType, loadedCount, categoryId, keyword).uiSubscribeBy(onError = {
      if (serial != requestSerial) return@uiSubscribeBy
      view.showNewData(emptyList())
      view.showFailView()
    }, onFail = {
      if (serial != requestSerial) return@uiSubscribeBy
      view.showNewData(emptyList())
      view.showFailView()
    }, onNext = {
      if (serial != requestSerial) return@uiSubscribeBy
      if (it.isNotEmpty()) {
        view.showNewData(it)
        // 如果这一组数据没有填充一屏，就禁用
        view.disableLoadMoreIfNotFullPage()
        updateLoadMoreState(it.size)
      } else {
        hasReachedEnd = true
        view.showEmptyView()
        view.showNewData(emptyList())
      }
    }, onFinally = {
      if (serial != requestSerial) return@uiSubscribeBy
      view.finishRefresh()
      isLoading = false
    })
  }


}
