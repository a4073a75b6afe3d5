package ui.base.widget.drawable.helper

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

/**
 * Shape drawable helpers of the button kit.
 */
object CodecUtils {

    /** Adds [drawable] for the given states (false = the state absent); no state = every state. */
    fun applyStyle(list: StateListDrawable, enabled: Boolean? = null, pressed: Boolean? = null, drawable: () -> Drawable) {
        val states = listOfNotNull(
                enabled?.let { if (it) android.R.attr.state_enabled else -android.R.attr.state_enabled },
                pressed?.let { if (it) android.R.attr.state_pressed else -android.R.attr.state_pressed })
        list.addState(states.toIntArray(), drawable())
    }

    /** [all] for every corner, unless one of the corners is given (0 = [all] for that corner). */
    fun applyCorners(drawable: GradientDrawable, all: Float, topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
        if (topLeft == 0f && topRight == 0f && bottomLeft == 0f && bottomRight == 0f) {
            drawable.cornerRadius = all
            return
        }
        val tl = if (topLeft != 0f) topLeft else all
        val tr = if (topRight != 0f) topRight else all
        val br = if (bottomRight != 0f) bottomRight else all
        val bl = if (bottomLeft != 0f) bottomLeft else all
        drawable.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    }

    fun applyStroke(drawable: GradientDrawable, width: Float, color: Int, dashWidth: Float, dashGap: Float) {
        drawable.setStroke(width.toInt(), color, dashWidth, dashGap)
    }

    fun applyColor(drawable: GradientDrawable, color: Int) {
        drawable.setColor(color)
    }
}
