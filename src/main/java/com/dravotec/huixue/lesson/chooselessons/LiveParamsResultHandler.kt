/*
 * Callback for an HxResult of LiveParams that ignores its contents, shows a fixed failure toast
 * and hides progress, so every result passed here is treated as a failure.
 */
package com.dravotec.huixue.lesson.chooselessons

import app.lesson.home.HomePresenterImpl
import com.dravotec.huixue.library.data.channel.api.entities.respond.LiveParams
import com.dravotec.huixue.library.data.net.core.HxResult

internal class LiveParamsResultHandler(private val presenter : HomePresenterImpl) : (HxResult<LiveParams>) -> Unit {
    override operator fun invoke(result: HxResult<LiveParams>) {
        presenter.view.toast("参数错误，进入课堂失败")
        presenter.view.dismissProgress()
    }
}
