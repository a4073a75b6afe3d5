package app.core.kit.ui.ext

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

fun inflateInto(parent: ViewGroup, @LayoutRes layoutId: Int, attach: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, parent, attach)

/**
 * Adds the drawable for the selected state, or for any state when selected is false.
 */
fun setDrawableStates(drawable: StateListDrawable, selected: Boolean = false, block: () -> Drawable?) {
    drawable.addState(if (selected) intArrayOf(android.R.attr.state_selected) else intArrayOf(), block())
}

fun setSrc(imageView: ImageView, drawable: Drawable?) = imageView.setImageDrawable(drawable)
