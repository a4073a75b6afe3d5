package com.dravotec.huixue.pad.user.studycoin

import core.app.main.pad.user.studycoin.RemainCoinPresenter

// Completion callback of the remaining coin request.
class RemainCoinPresenterGetRemainCoinNum4(private val presenter: RemainCoinPresenter) :
    Function0<Unit> {
    /**
     * Only hides progress. Ending the refresh is left to the list request's completion.
     */
    override fun invoke() {
        presenter.view.dismissProgress()
    }

}
