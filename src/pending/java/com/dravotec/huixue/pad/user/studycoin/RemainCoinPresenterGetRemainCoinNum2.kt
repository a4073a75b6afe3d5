package com.dravotec.huixue.pad.user.studycoin

import core.app.main.pad.user.studycoin.RemainCoinPresenter

// Error callback of the remaining coin request.
class RemainCoinPresenterGetRemainCoinNum2(private val presenter: RemainCoinPresenter) :
    (Throwable) -> Unit {
    /**
     * On any error the balance displays 0 instead of keeping the old value.
     */
    override fun invoke(it: Throwable) {
        presenter.view.showRemainCoinNum(0)
    }

}
