/*
 * Loads the user's course list from the lesson repository and hands it to the view, showing the
 * refresh indicator while the request runs.
 */
package com.dravotec.huixue.lesson.remain.classlesson

import app.kodein.config.KodeinHolder
import lib.mvp.ViewContract
import app.service.ShareService
import app.course.items.CourseItemsPresenter
import app.course.items.CourseItemsView
import com.app.common.net.result.filterResult
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseItem
import com.dravotec.huixue.library.data.repositories.impl.LessonRepository
import com.github.salomonbrys.kodein.instance

class RemainClassLessonsPresenter(
    @JvmField val view: CourseItemsView,
    private val lessonDataSource: ShareService = KodeinHolder.kodein.instance()
) : CourseItemsPresenter {

    override fun getView(): ViewContract<*> = view

    /**
     * An error or a failed result gives the view an empty list, and a failure also toasts its
     * message; finishRefresh runs in onFinally whatever the outcome. The injected ShareService is
     * cast to LessonRepository, so any other implementation throws ClassCastException here.
     */
    fun refresh() {
        this.view.showRefresh()

        (lessonDataSource as LessonRepository)
            .lessonsService
            .listMyCourses(-1, 10)
            .filterResult(filterResultCode = false, action = LessonRepository.GetCourseList1)
            .uiSubscribeBy(
                onError = { view.updateData(emptyList<CourseItem>()) },
                onFinally = { this.view.finishRefresh() },
                onFail = {
                    view.toast(it.msg)
                    view.updateData(emptyList<CourseItem>())
                },
                onNext = {
                    view.updateData(it)
                }
            )
    }
}
