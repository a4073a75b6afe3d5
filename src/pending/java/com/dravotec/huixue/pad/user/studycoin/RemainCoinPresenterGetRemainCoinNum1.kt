package com.dravotec.huixue.pad.user.studycoin

import com.dravotec.huixue.library.data.channel.api.entities.respond.ExtendInfo
import core.app.main.pad.user.studycoin.RemainCoinPresenter

// Success callback of the remaining coin request.
class RemainCoinPresenterGetRemainCoinNum1(private val presenter: RemainCoinPresenter) :
    (ExtendInfo) -> Unit {
    /**
     * studyCoins is shown as its decimal digits, e.g. 25 becomes "25".
     */
    override fun invoke(it: ExtendInfo) {
        presenter.view.showRemainCoinNum(it.studyCoins)
    }

}
