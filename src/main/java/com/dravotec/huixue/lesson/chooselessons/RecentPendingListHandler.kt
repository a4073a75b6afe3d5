/*
 * Shows the first ClosestSession as the view's recent pending course, or null when the list is
 * empty; any later entries are ignored.
 */
package com.dravotec.huixue.lesson.chooselessons

import app.lesson.home.HomePresenterImpl
import com.dravotec.huixue.library.data.channel.api.entities.respond.ClosestSession

internal class RecentPendingListHandler(private val presenter : HomePresenterImpl) : (List<ClosestSession>) -> Unit{
    override operator fun invoke(list: List<ClosestSession>) {
        if(list.isNotEmpty()) {
            presenter.view.setRecentPendingCourse(list[0])
        } else {
            presenter.view.setRecentPendingCourse(null)
        }
    }
}
