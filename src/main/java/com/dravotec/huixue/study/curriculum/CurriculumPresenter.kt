/*
 * Loads a month of timetable lessons from a ShareService and hands them to the CurriculumView,
 * which keeps them per month; the presenter later reads a day's lessons back from the view to
 * display them. getMonthlyLessons asks the view whether the month is already held and otherwise
 * fetches the whole month's time range. It stores the result in the view and re-renders
 * selectedDay if one is set. showLessonsOfDay puts upcoming lessons before ended ones and passes
 * the count of ended lessons along. The view's presenter is set to this instance on construction,
 * so each presenter is created together with its view.
 */
package com.dravotec.huixue.study.curriculum

import app.huixue.common.util.ext.toErrorMessage
import lib.mvp.ViewContract
import app.kodein.config.KodeinHolder
import app.service.ShareService
import app.curriculum.CurriculumContractPresenter
import app.curriculum.CurriculumView
import app.ui.ids2.CalendarUtilsKt.firstDayOfMonth
import app.ui.ids2.CalendarUtilsKt.lastDayOfMonth
import app.ui.ids2.CalendarUtilsKt.toDate
import com.dravotec.huixue.library.data.channel.api.entities.respond.TableLessonInfo
import com.github.salomonbrys.kodein.instance
import com.allalix.calendar.YearMonth
import com.allalix.calendar.YearMonthDay

/**
 * 课表界面的Presenter
 */
class CurriculumPresenter(
        @JvmField val view: CurriculumView,
        private val dataSource: ShareService = KodeinHolder.kodein.instance(),
        @JvmField val lessonDataSource: ShareService = KodeinHolder.kodein.instance()
) : CurriculumContractPresenter {

    override fun getView(): ViewContract<*> = view

    /**
     * Day whose lessons are re-shown after a month finishes loading; callers set it, and while it
     * is null an empty day shows no empty view.
     */
    var selectedDay: YearMonthDay? = null

    init {
        view.presenter = this
    }

    override fun getMonthlyLessons(yearMonth: YearMonth, force: Boolean) {
        // Returns early when the view already holds this month, unless force asks for a reload
        // anyway.
        if(view.hasLessonsOfMonth(yearMonth) && !force)
            return

        // The end bound is set to 23:59:59 on the last day so lessons later that day fall inside
        // the range; both bounds go to the service as epoch milliseconds from Date.time.
        val end = toDate(lastDayOfMonth(yearMonth))
        with(end) {
            hours = 23
            minutes = 59
            seconds = 59
        }

        val start = toDate(firstDayOfMonth(yearMonth))
        dataSource.getCalenderLessons(start.time, end.time)
                .uiSubscribeBy(onError = { view.toast(it.toErrorMessage()) }, onFinally = {
                    view.finishRefresh()
                    view.dismissProgress()
                }, onFail = { view.toast(it.msg) }
        ) {

            view.addLessonsOfMonth(yearMonth, it)

            // Re-renders the selected day so it reflects the month just stored in the view.
            selectedDay?.let {
                showLessonsOfDay(it)
            }

        }


    }

    fun showLessonsOfDay(day: YearMonthDay) {
        var lessons: List<TableLessonInfo> = view.getLessonsAt(day).orEmpty()
        if (lessons.isEmpty()) {
            if (selectedDay != null)
                view.showEmptyView()
        } else {

            val nowTime = System.currentTimeMillis()
            // Number of lessons whose current session has ended by nowTime, e.g. 2 for three
            // lessons of which two have ended; it is passed to the view with the list.
            val index = lessons.count {
                it.currentSessionEndTime <= nowTime
            }

            if (lessons.size == 1) {
                view.showLessons(day, lessons, index)
                return
            }
            // 已结束的课程排在未结束的课程之后
            val lessonsCurrent = System.currentTimeMillis()
            val lessonsTemp_pastpast = mutableListOf<TableLessonInfo>()
            val lessonsTemp_futurefuture = mutableListOf<TableLessonInfo>()
            // Splits the lessons into ended and not ended, keeping each group's order, e.g. [A
            // ended, B upcoming, C ended] becomes [B, A, C]; when nothing has ended the list is
            // left as it was.
            lessons.forEach {
                if(lessonsCurrent > it.currentSessionEndTime){
                    lessonsTemp_pastpast.add(it)
                }else{
                    lessonsTemp_futurefuture.add(it)
                }
            }
            if(lessonsTemp_pastpast.isNotEmpty()){
                if(lessonsTemp_futurefuture.size == 0){
                   lessons =lessonsTemp_pastpast
                }else{
                    lessonsTemp_futurefuture.addAll(lessonsTemp_pastpast)
                    lessons  = lessonsTemp_futurefuture
                }
            }

            view.showLessons(day, lessons, index)
        }

    }
}
