package com.dravotec.huixue.pad.user.studycoin

import core.app.main.pad.user.studycoin.RemainCoinPresenter

// Error callback of the record list request.
class RemainCoinPresenterGetRecordList2(private val presenter: RemainCoinPresenter) :
    (Throwable) -> Unit {
    /**
     * The exception is not inspected, so any error shows the error page.
     */
    override fun invoke(it: Throwable) {
        presenter.view.showRecordError()
    }

}
