package core.app.main.pad.user.studycoin

import app.mvp.PresenterView
import com.dravotec.huixue.library.data.channel.api.entities.respond.StudyCoinRecord
import core.view.RefreshDelegateApi

interface RemainCoinView : PresenterView<RemainCoinPresenterContract>, RefreshDelegateApi {
    fun showRecordError()

    fun showRecordList(list: List<StudyCoinRecord>)

    fun showRemainCoinNum(num: Int)
}
