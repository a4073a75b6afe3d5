package com.dravotec.common.utils.ext

import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

/** Shakes the view sideways, to show that what was entered was refused. */
fun View.showErrorAnim() {
    startAnimation(TranslateAnimation(0f, 20f, 0f, 0f).apply {
        duration = 400
        interpolator = CycleInterpolator(3f)
    })
}
