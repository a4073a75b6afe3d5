package com.dravotec.huixue.pad.user.studycoin

import com.dravotec.huixue.library.data.channel.api.entities.respond.StudyCoinRecord
import core.app.main.pad.user.studycoin.RemainCoinPresenter

// Success callback of the record list request.
class RemainCoinPresenterGetRecordList1(private val presenter: RemainCoinPresenter) :
    (List<StudyCoinRecord>) -> Unit {
    /**
     * Passes the list on as received, so the fragment chooses between the empty page and rows.
     */
    override fun invoke(it: List<StudyCoinRecord>) {
        presenter.view.showRecordList(it)
    }

}
