/*
 * Error callback that shows a fixed toast and hides the progress indicator of the presenter's
 * view.
 */
package com.dravotec.huixue.lesson.chooselessons

import app.lesson.home.HomePresenterImpl

internal class LiveParamsErrorHandler(private val presenter : HomePresenterImpl) : (Throwable) -> Unit {
    override operator fun invoke(e: Throwable) {
        presenter.view.toast("网络出错")
        presenter.view.dismissProgress()
    }
}
