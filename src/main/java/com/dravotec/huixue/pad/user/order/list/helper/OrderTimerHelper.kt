/*
 * Keeps one shared registry of order lists and one java.util.Timer slot. CountdownTask wraps a
 * callback so each timer run executes on the UI thread through the injected context. The timer
 * field is public and set by callers; cancelTimer stops it and clears it.
 */
package com.dravotec.huixue.pad.user.order.list.helper

import android.content.Context

import app.kodein.config.KodeinHolder
import app.order.list.base.OrderListBase
import com.github.salomonbrys.kodein.instance

import java.util.Timer
import java.util.TimerTask

import org.jetbrains.anko.runOnUiThread

/**
 * 订单列表都会引用同一个Timer
 */
object OrderTimerHelper {

    private val context: Context = KodeinHolder.kodein.instance()

    /**
     * Lists are only appended; nothing here removes them.
     */
    val listeners = mutableListOf<OrderListBase>()

    @JvmField
    var timer: Timer? = null

    fun addListener(listener: OrderListBase){
        listeners.add(listener)
    }

    /**
     * 定时轮询任务，回到ui线程
     */
    class CountdownTask(val task: ()->Unit) : TimerTask() {
        override fun run() {
            // TimerTask.run executes on the Timer's background thread, so the callback is posted
            // to the UI thread before it touches adapters.
            context.runOnUiThread {
                task()
            }
        }
    }

    fun cancelTimer() {
        timer?.cancel()
        // A cancelled java.util.Timer cannot schedule again, so the field is cleared to make room
        // for a new one.
        timer = null
    }

}
