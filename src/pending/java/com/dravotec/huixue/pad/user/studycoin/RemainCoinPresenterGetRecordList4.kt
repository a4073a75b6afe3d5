package com.dravotec.huixue.pad.user.studycoin

import core.app.main.pad.user.studycoin.RemainCoinPresenter

// Completion callback of the record list request.
class RemainCoinPresenterGetRecordList4(private val presenter: RemainCoinPresenter) :
    Function0<Unit> {
    /**
     * Stops the refresh indicator once the list request has finished.
     */
    override fun invoke() {
        presenter.view.finishRefresh()
    }

}
