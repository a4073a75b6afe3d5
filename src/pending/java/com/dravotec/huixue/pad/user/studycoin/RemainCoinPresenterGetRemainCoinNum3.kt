package com.dravotec.huixue.pad.user.studycoin

import com.dravotec.huixue.library.data.channel.api.entities.respond.ExtendInfo
import com.dravotec.huixue.library.data.net.core.HxResult
import core.app.main.pad.user.studycoin.RemainCoinPresenter

// Failure callback of the remaining coin request: shows the server message.
class RemainCoinPresenterGetRemainCoinNum3(private val presenter: RemainCoinPresenter) :
    (HxResult<ExtendInfo>) -> Unit {
    /**
     * Toasts the server message, then resets the displayed balance to 0, as the throwable path
     * does.
     */
    override fun invoke(result: HxResult<ExtendInfo>) {
        presenter.view.toast(result.msg)
        presenter.view.showRemainCoinNum(0)
    }

}
