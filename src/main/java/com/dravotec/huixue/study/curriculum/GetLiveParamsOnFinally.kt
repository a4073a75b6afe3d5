/*
 * Final handler for a live-params request that dismisses the view's progress indicator.
 */
package com.dravotec.huixue.study.curriculum

class GetLiveParamsOnFinally(
        private val presenter: CurriculumPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.dismissProgress()
    }
}
