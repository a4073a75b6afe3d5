package com.allalix.yxdnaui

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.widget.TextView
import app.dialog.listeners.R

/**
 * Title bar 1 with a text action on the right.
 */
open class YxTitleBar3 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : YxTitleBar1(context, attrs, defStyleAttr) {

    val rightTitleView: TextView = TextView(context).also {
        it.setTextColor(ContextCompat.getColor(context, R.color.c08))
        it.textSize = 15f
        rightView.addView(it)
    }
}
