/*
 * Failure handler for a live-params request that shows the message carried by the failed HxResult
 * as a toast on the presenter's view.
 */
package com.dravotec.huixue.study.curriculum

import com.dravotec.huixue.library.data.channel.api.entities.respond.LiveParams
import com.dravotec.huixue.library.data.net.core.HxResult

class GetLiveParamsOnFail(
        private val presenter: CurriculumPresenter) : (HxResult<LiveParams>) -> Unit {
    override fun invoke(result: HxResult<LiveParams>) {

        presenter.view.toast(result.msg)

    }

}
