package com.dravotec.huixue.library.utils.helper

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Eye-protect mode: a translucent overlay (App inflates it into [view]) laid over every screen
 * while the "eye_protect" preference is on. The overlay is one window for the whole app, so it is
 * added once and removed when the last activity stops (EyesProtectManager).
 */
object EyeProtectMode {
    private const val PREFS = "eye_protect"
    private const val KEY = "KEY_EYE_PROJECT_MODE"

    @JvmField
    var mEyesProtectView: View? = null

    @JvmField
    var mWindow: WindowManager? = null

    @JvmField
    var showing = false

    var view: View?
        get() = mEyesProtectView
        set(value) {
            mEyesProtectView = value
        }

    var windowManager: WindowManager?
        get() = mWindow
        set(value) {
            mWindow = value
        }

    /** Turns the mode on or off, shows or hides the overlay, and returns the new state. */
    fun toggle(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val on = !prefs.getBoolean(KEY, false)
        prefs.edit().putBoolean(KEY, on).apply()
        if (on) show() else hide()
        return on
    }

    /** Brings the overlay in line with the stored state when an activity comes to the front. */
    fun apply(activity: Activity) {
        if (activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false)) show() else hide()
    }

    private fun show() {
        val overlay = mEyesProtectView ?: return
        val window = mWindow ?: return
        if (showing) return
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE
        window.addView(overlay, WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT))
        showing = true
    }

    private fun hide() {
        if (!showing) return
        mWindow?.removeViewImmediate(mEyesProtectView)
        showing = false
    }
}
