package ui.button

import android.graphics.drawable.GradientDrawable

/**
 * Style contract for a button's normal, pressed and disabled states, each with its own
 * GradientDrawable.
 */
interface ButtonBackground {

    var customCorners: Boolean

    var normalDrawable: GradientDrawable

    var pressDrawable: GradientDrawable

    var disableDrawable: GradientDrawable

    fun setNormalStyle(strokeWidth: Float, strokeColor: Int, dashWidth: Float, dashGap: Float)

    fun setPressStyle(strokeWidth: Float, strokeColor: Int, dashWidth: Float, dashGap: Float)

    fun setDisableStyle(strokeWidth: Float, strokeColor: Int, dashWidth: Float, dashGap: Float)

    fun setCornerRadii(all: Float, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float)

    fun setNormalBgColor(color: Int)

    fun setPressBgColor(color: Int)

    fun setDisableBgColor(color: Int)
}
