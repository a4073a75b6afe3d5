/*
 * A RelativeLayout that inflates yx_titlebar into itself and exposes the root, left, center, right
 * and bottom parts of that layout.
 */
package com.allalix.yxdnaui

import android.content.Context
import android.support.annotation.ColorInt
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import app.dialog.listeners.R

open class YxBaseTitleBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The lookup is lazy, so findViewById runs on first access, after init has inflated the
     * layout.
     */
    val view: ViewGroup by lazy { findViewById<ViewGroup>(R.id.rootView) }

    val leftView: ViewGroup by lazy { findViewById<ViewGroup>(R.id.layout_left) }

    val centerView: ViewGroup by lazy { findViewById<ViewGroup>(R.id.layout_center) }

    val rightView: ViewGroup by lazy { findViewById<ViewGroup>(R.id.layout_right) }

    val bottomView: View by lazy { findViewById<View>(R.id.view_bottom) }

    /**
     * Declared before the init block, so it is already set when init inflates with it.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        inflater.inflate(R.layout.yx_titlebar, this, true)
    }

    /**
     * Colors the inflated root view rather than this layout itself.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        view.setBackgroundColor(color)
    }
}
