package app.util

import android.content.Context
import android.content.res.Configuration

/** True on a large screen, the size class the device report also calls a tablet. */
fun Context.isPad(): Boolean =
        (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
