package com.dravotec.huixue.study.curriculum

class CurriculumPresenterGetLiveParams4(
        private val presenter: CurriculumPresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.dismissProgress()
    }
}
