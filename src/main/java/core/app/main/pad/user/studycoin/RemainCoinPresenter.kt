package core.app.main.pad.user.studycoin

import app.kodein.config.KodeinHolder
import app.service.ConfigService
import app.service.UploadService
import com.dravotec.huixue.library.data.repositories.impl.PayRepository
import com.github.salomonbrys.kodein.instance
import lib.mvp.ViewContract

class RemainCoinPresenter(
        @JvmField val view: RemainCoinView,
        private val userDataSource: UploadService = KodeinHolder.kodein.instance(),
        private val payDataSource: ConfigService = KodeinHolder.kodein.instance()
) : RemainCoinPresenterContract {

    override fun getView(): ViewContract<*> = view

    override fun getRemainCoinNum() {
        userDataSource.getExtendInfo().uiSubscribeBy(
                // On any error the balance displays 0 instead of keeping the old value.
                onError = { view.showRemainCoinNum(0) },
                // Only hides progress. Ending the refresh is left to the list request's completion.
                onFinally = { view.dismissProgress() },
                // Toasts the server message, then resets the displayed balance to 0, as the
                // throwable path does.
                onFail = {
                    view.toast(it.msg)
                    view.showRemainCoinNum(0)
                },
                onNext = { view.showRemainCoinNum(it.studyCoins) })
    }

    override fun getRecordList() {
        (payDataSource as PayRepository).getStudyCoinRecords().uiSubscribeBy(
                // The exception is not inspected, so any error shows the error page.
                onError = { view.showRecordError() },
                // Stops the refresh indicator once the list request has finished.
                onFinally = { view.finishRefresh() },
                // Unlike the throwable path, this shows no error page and only toasts the message.
                onFail = { view.toast(it.msg) },
                // Passes the list on as received, so the fragment chooses between the empty page
                // and rows.
                onNext = { view.showRecordList(it) })
    }
}
