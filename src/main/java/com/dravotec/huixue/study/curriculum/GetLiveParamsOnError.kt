/*
 * Error handler for a live-params request that toasts the throwable's error message on the
 * presenter's view.
 */
package com.dravotec.huixue.study.curriculum

import app.huixue.common.util.ext.toErrorMessage

class GetLiveParamsOnError(
        private val presenter: CurriculumPresenter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        presenter.view.toast(e.toErrorMessage())
    }

}
