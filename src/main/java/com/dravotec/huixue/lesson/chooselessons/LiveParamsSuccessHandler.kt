/*
 * Success callback that passes the received LiveParams to the view's goLiveCourse; it does not
 * dismiss the progress indicator itself.
 */
package com.dravotec.huixue.lesson.chooselessons

import app.lesson.home.HomePresenterImpl
import com.dravotec.huixue.library.data.channel.api.entities.respond.LiveParams

internal class LiveParamsSuccessHandler(private val presenter : HomePresenterImpl) : (LiveParams) -> Unit {
    override operator fun invoke(params: LiveParams) {
        presenter.view.goLiveCourse(params)
    }
}
