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

    /**
     * Counts down time ms from now, ticking every second; any earlier countdown is cancelled.
     */
    fun start(time: Long) {
        cancelTimer()
        timer = OrderCountdownTimer(0, time, 1000).start()
    }

    fun cancelTimer() {
        timer?.cancel()
    }
}
