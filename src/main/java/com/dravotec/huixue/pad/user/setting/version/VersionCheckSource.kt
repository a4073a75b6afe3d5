package com.dravotec.huixue.pad.user.setting.version

import android.content.Context
import app.user.security.main.update.rx.callback.FailureEmitter
import app.user.security.main.update.rx.callback.NoUpdateEmitter
import app.user.security.main.update.rx.callback.UpdateEmitterHolder
import checkupdate.UpdateManager
import checkupdate.UpdateResultHandler
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

/**
 * One version check: emits true when a newer version is offered, false when there is none or the
 * check fails, then completes. showToast tells the user when the version is already the latest.
 */
class VersionCheckSource(
    private val context: Context,
    private val showToast: Boolean,
    pageType: CheckPageType
) : FlowableOnSubscribe<Boolean> {

    override fun subscribe(emitter: FlowableEmitter<Boolean>) {
        val config = UpdateManager.getInstance().createConfig()
        config.updateListener = UpdateResultHandler(UpdateEmitterHolder(emitter), showToast, context,
                NoUpdateEmitter(emitter), FailureEmitter(emitter))
        config.check()
    }
}
