/*
 * A CountDownTimer running `to` ms with ticks every `delay` ms; each tick and the finish post to
 * the UI thread and call OrderCountdowner.listener with (finished, remaining ms).
 */
package com.dravotec.huixue.pad.user.order.list.helper

import android.os.CountDownTimer

import org.jetbrains.anko.runOnUiThread

class OrderCountdownTimer(from: Long, to: Long, delay: Long) :
    CountDownTimer(to, delay) {

    override fun onFinish() {
        OrderCountdowner.context.runOnUiThread {
            OrderCountdowner.listener(true,0)
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        OrderCountdowner.context.runOnUiThread {
            OrderCountdowner.listener(false,millisUntilFinished)
        }

    }


}
