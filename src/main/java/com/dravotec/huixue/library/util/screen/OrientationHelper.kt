package com.dravotec.huixue.library.util.screen

import android.content.Context
import android.content.res.Configuration

object OrientationHelper {
    @JvmStatic
    fun isLandscape(context: Context): Boolean =
            context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
