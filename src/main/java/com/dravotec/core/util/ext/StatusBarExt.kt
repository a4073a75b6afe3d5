package com.dravotec.core.util.ext

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup

/**
 * Lets the activity's content draw under the status bar, which becomes transparent.
 */
fun setTransparentStatusBar(activity: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}

/**
 * Dark mode draws the status bar's icons dark, for a light background.
 */
fun setStatusBarDarkMode(activity: Activity, dark: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (dark) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

/**
 * Sets whether the activity's content view keeps clear of the status bar.
 */
fun setFitsSystemWindows(activity: Activity, fits: Boolean) {
    val content = activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) ?: return
    content.fitsSystemWindows = fits
    content.requestApplyInsets()
}
