package app.ui.widget.shape.dsl

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import app.dialog.listeners.PendingIndexBuffer

/** Builders for the drawables and color lists that views draw in code. */
object RefreshHelper {

    fun gradientDrawable(init: GradientDrawable.() -> Unit): GradientDrawable = GradientDrawable().apply(init)

    /** Each corner defaults to [radius]. */
    fun GradientDrawable.cornerRadius(radius: Float, leftTop: Float = radius, rightTop: Float = radius,
                                      rightBottom: Float = radius, leftBottom: Float = radius) {
        cornerRadii = floatArrayOf(leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom)
    }

    /** Adds [drawable] for the given selected state; with none it matches every state. */
    fun StateListDrawable.addStateDrawable(selected: Boolean? = null, drawable: () -> Drawable) {
        addState(stateSet(selected), drawable())
    }

    fun PendingIndexBuffer.addStateColor(color: Int, selected: Boolean? = null) {
        states.add(stateSet(selected))
        colors.add(color)
    }

    private fun stateSet(selected: Boolean?): IntArray = when (selected) {
        null -> intArrayOf()
        true -> intArrayOf(android.R.attr.state_selected)
        false -> intArrayOf(-android.R.attr.state_selected)
    }
}
