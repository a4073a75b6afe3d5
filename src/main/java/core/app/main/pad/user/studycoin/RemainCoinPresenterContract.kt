package core.app.main.pad.user.studycoin

import app.mvp.NetworkPresenter

/**
 * Loads the study coin balance and the purchase records of the remain-coin screen.
 */
interface RemainCoinPresenterContract : NetworkPresenter<RemainCoinView> {
    fun getRemainCoinNum()

    fun getRecordList()
}
