/*
 * Title bar variant with an ImageView in the right slot, a back icon on the left, the c01
 * background and a visible bottom view; setRightIcon swaps that image.
 */
package com.allalix.yxdnaui

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

class YxTitleBar4a : YxTitleBar4 {

    private val rightIconView: ImageView

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflated with no parent, so the view is attached only through setRightView.
        rightIconView = inflater.inflate(R.layout.yx_titlebar_icon, null) as ImageView
        setRightView(rightIconView)

        leftIconView.setImageResource(R.drawable.selector_back)
        setBackgroundColor(ContextCompat.getColor(context, R.color.c01))

        bottomView.visibility = View.VISIBLE
    }

    fun getRightIconView() = rightIconView

    fun setRightIcon(@DrawableRes drawableId: Int) {
        rightIconView.setImageDrawable(ContextCompat.getDrawable(context, drawableId))
    }
}
