/*
 * Throwable callback that shows a fixed toast and clears the view's recent pending course by
 * passing null.
 */
package com.dravotec.huixue.lesson.chooselessons

import app.lesson.home.HomePresenterImpl

internal class RecentPendingErrorHandler(private val presenter : HomePresenterImpl) : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        with(presenter.view) {
            toast("网络异常，获取最近课程失败")
            setRecentPendingCourse(null)
        }
    }
}
