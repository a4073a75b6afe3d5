package ui.kit.button

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.Gravity

/**
 * The YxButton attributes read from its preset style and its own attributes (0 = unset).
 */
class ButtonConfig {
    var normalBackgroundColor = 0
    var pressedBackgroundColor = 0
    var disableBackgroundColor = 0
    var normalStrokeColor = 0
    var pressedStrokeColor = 0
    var disableStrokeColor = 0
    var normalStrokeWidth = 0f
    var pressedStrokeWidth = 0f
    var disableStrokeWidth = 0f
    var cornersRadius = 0f
    var cornersTopLeftRadius = 0f
    var cornersTopRightRadius = 0f
    var cornersBottomLeftRadius = 0f
    var cornersBottomRightRadius = 0f
    var background: Drawable? = null
    var textColor: ColorStateList? = null
    var textSize = 0f
    var gravity = Gravity.CENTER

    fun topLeftCorner() = cornersTopLeftRadius

    fun topRightCorner() = cornersTopRightRadius

    fun bottomRightCorner() = cornersBottomRightRadius

    fun bottomLeftCorner() = cornersBottomLeftRadius

    fun customTextColor() = textColor
}
