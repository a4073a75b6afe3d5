package com.dravotec.huixue.pad.user.studycoin

import com.dravotec.huixue.library.data.channel.api.entities.respond.StudyCoinRecord
import com.dravotec.huixue.library.data.net.core.HxResult
import core.app.main.pad.user.studycoin.RemainCoinPresenter

// Failure callback of the record list request: shows the server message.
class RemainCoinPresenterGetRecordList3(private val presenter: RemainCoinPresenter) :
    (HxResult<List<StudyCoinRecord>>) -> Unit {
    /**
     * Unlike the throwable path, this shows no error page and only toasts the message.
     */
    override fun invoke(result: HxResult<List<StudyCoinRecord>>) {
        presenter.view.toast(result.msg)
    }

}
