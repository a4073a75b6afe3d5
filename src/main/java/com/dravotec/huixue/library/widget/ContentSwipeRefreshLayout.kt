/*
 * A SwipeRefreshLayout whose spinner appears only after refreshing has been requested for 500ms
 * and, once shown, stays at least 1000ms. setRefreshing posts two Runnables on the view, the
 * pending flags keep either from being posted twice, and the Runnables call the base setRefreshing
 * directly, bypassing the override. Touch interception also yields horizontal drags to child
 * views.
 */
package com.dravotec.huixue.library.widget

import android.content.Context
import android.support.v4.widget.SwipeRefreshLayout
import android.util.AttributeSet
import android.view.MotionEvent
import app.ui.resource.ResourceIds
import timber.log.Timber

open class ContentSwipeRefreshLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {
    /** hide pending  */
    private var hidePending = false
    /** show pending  */
    private var showPending = false
    /**
     * Set when refreshing is turned off, so a delayedShow that still runs leaves the spinner
     * hidden.
     */
    private var refreshStopped = false

    /** 上次按下的位置x  */
    private var lastDownX = 0f
    /** 上次按下的位置y  */
    private var lastDownY = 0f

    /** 开始loading的时间  */
    private var showStartTime: Long = -1

    /** 隐藏loading指示器  */
    private val delayedHide = Runnable {
        hidePending = false
        showStartTime = -1
        super.setRefreshing(false)
    }
    /** 显示loading指示器  */
    private val delayedShow = Runnable {
        showPending = false
        if (!refreshStopped) {
            // Recorded so a later stop can measure how long the spinner has been visible.
            showStartTime = System.currentTimeMillis()
            super.setRefreshing(true)
        }
    }

    init {
        // The spinner colours come from an integer array resource, spread into the varargs call.
        setColorSchemeColors(*resources.getIntArray(ResourceIds.swipeRefreshColors))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Timber.d("onDetachedFromWindow")
        // Drops both Runnables so neither fires after the view leaves the window.
        removeCallbacks(delayedHide)
        removeCallbacks(delayedShow)
    }

    override fun setRefreshing(refreshing: Boolean) {
        Timber.d("setRefreshing: $refreshing")
        if (refreshing) {
            // Reset so that a stop arriving before the new show fires hides at once instead of
            // waiting.
            showStartTime = -1
            refreshStopped = false
            removeCallbacks(delayedHide)
            hidePending = false
            // 显示
            if (!showPending) {
                // 延时500ms显示loading指示器
                postDelayed(delayedShow, 500)
                showPending = true
            }
        } else {
            refreshStopped = true
            // 还没有显示loading指示器
            removeCallbacks(delayedShow)
            showPending = false

            val currentTimeMillis = System.currentTimeMillis()
            // 距离开始loading的时间
            val diff = currentTimeMillis - showStartTime
            // Example: shown at t and stopped at t+300ms gives diff 300, so the hide is posted
            // 700ms later. A showStartTime of -1 means the spinner never appeared, so it hides at
            // once.
            if (diff < 1000 && showStartTime != -1L) { // 显示时间还不足1s
                if (!hidePending) {
                    // 延时隐藏
                    postDelayed(delayedHide, 1000 - diff)
                    hidePending = true
                }
            } else {
                // 隐藏
                super.setRefreshing(false)
            }
        }
    }

    // 解决SwipeRefreshLayout与左右滑动的控件的滑动事件冲突问题
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        val x = event?.x
        val y = event?.y
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastDownX = event.x
                lastDownY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val xDiff = x?.let { it - lastDownX }
                val yDiff = y?.let { it - lastDownY }

                if (xDiff != null && yDiff != null) {
                    // A move wider than it is tall is not intercepted, leaving it to horizontally
                    // scrolling children.
                    if (Math.abs(xDiff) > Math.abs(yDiff)) {
                        return false
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
