package com.allalix.yxdnaui

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Title bar 1 whose right side holds a view of the subclass.
 */
open class YxTitleBar4 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : YxTitleBar1(context, attrs, defStyleAttr) {

    fun setRightView(view: View) {
        rightView.removeAllViews()
        rightView.addView(view)
    }
}
