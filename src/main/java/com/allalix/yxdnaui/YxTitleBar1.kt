package com.allalix.yxdnaui

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import app.dialog.listeners.R

/**
 * Title bar with an icon (back) on the left and the title in the centre.
 */
open class YxTitleBar1 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : YxBaseTitleBar(context, attrs, defStyleAttr) {

    val leftIconView: ImageView = ImageView(context).also { leftView.addView(it) }

    val titleView: TextView = TextView(context).also {
        it.setTextColor(ContextCompat.getColor(context, R.color.c09))
        it.textSize = 18f
        centerView.addView(it)
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    open fun isTitleBold(): Boolean = titleView.paint.isFakeBoldText

    open fun setTitleBold(bold: Boolean) {
        titleView.paint.isFakeBoldText = bold
    }
}
