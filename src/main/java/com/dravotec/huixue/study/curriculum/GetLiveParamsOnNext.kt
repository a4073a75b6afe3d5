/*
 * Success handler for a live-params request that passes the received LiveParams to the view's
 * goLiveCourse.
 */
package com.dravotec.huixue.study.curriculum

import com.dravotec.huixue.library.data.channel.api.entities.respond.LiveParams

class GetLiveParamsOnNext(
        private val presenter: CurriculumPresenter) : (LiveParams) -> Unit {
    override fun invoke(params: LiveParams) {
        presenter.view.goLiveCourse(params)
    }

}
