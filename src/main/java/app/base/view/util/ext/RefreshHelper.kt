package app.base.view.util.ext

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.View

/**
 * Colour and size helpers of the calendar views (dp to px at the display's density).
 */
object RefreshHelper {
    fun Context.colorOf(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

    /** A dimen resource in px; a plain number (no resource id) is taken as dp. */
    fun Context.dimension(value: Int): Float =
            if (value ushr 24 != 0) resources.getDimension(value) else value * resources.displayMetrics.density

    fun View.dip(dp: Int): Float = dp * resources.displayMetrics.density

    fun Context.dipToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    fun Float.dp2Px(): Int = (this * android.content.res.Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
