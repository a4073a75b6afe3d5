package com.dravotec.common.ext

import android.os.SystemClock
import android.view.View

/**
 * Taps on one view closer together than this many milliseconds count once.
 */
private const val SAFE_CLICK_INTERVAL = 500L

fun View.onViewClick(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.onClick(action: (View) -> Unit) = onViewClick(action)

fun View.setOnClick(action: (View) -> Unit) = onViewClick(action)

@JvmName("setOnClickOf")
fun setOnClick(view: View, action: (View) -> Unit) = view.onViewClick(action)

fun View.setClickListener(action: (View) -> Unit) = onViewClick(action)

fun View.setOnViewClick(action: (View) -> Unit) = onViewClick(action)

fun View.setClickAction(action: (View) -> Unit) = onViewClick(action)

fun View.click(action: (View) -> Unit) = onViewClick(action)

/**
 * Runs action for a tap, ignoring further taps within SAFE_CLICK_INTERVAL of the last one run.
 */
fun View.setOnSafeClickListener(action: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= SAFE_CLICK_INTERVAL) {
            lastClickTime = now
            action(it)
        }
    }
}

fun View.setOnSafeClick(action: (View) -> Unit) = setOnSafeClickListener(action)

fun View.safeClick(action: (View) -> Unit) = setOnSafeClickListener(action)
