package com.dravotec.huixue.pad.user.order.list.helper

import android.content.Context
import android.os.CountDownTimer

import app.kodein.config.KodeinHolder
import com.github.salomonbrys.kodein.instance

object OrderCountdowner {

    var timer: CountDownTimer? = null

    val context: Context = KodeinHolder.kodein.instance()

    /**
     * Default listener ignores calls; replace it to get ticks and the final (true, 0).
     */
    var listener: (finished: Boolean, time: Long) -> Unit = { finished: Boolean, time: Long -> }

    fun cancelTimer() {
        timer?.cancel()
    }
}
