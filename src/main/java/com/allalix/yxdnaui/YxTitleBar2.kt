package com.allalix.yxdnaui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

/**
 * Title bar with an icon (back) on the left and a centre view of the subclass.
 */
open class YxTitleBar2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : YxBaseTitleBar(context, attrs, defStyleAttr) {

    val leftIconView: ImageView = ImageView(context).also { leftView.addView(it) }

    fun setCenterView(view: View) {
        centerView.removeAllViews()
        centerView.addView(view)
    }
}
