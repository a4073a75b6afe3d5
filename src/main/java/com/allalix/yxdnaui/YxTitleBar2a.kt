/*
 * Title bar variant with a TextView title in the centre slot, a back icon on the left, the c01
 * background and a visible bottom view; setTitle and setTitleDrawableRight both act on that title
 * view.
 */
package com.allalix.yxdnaui

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

class YxTitleBar2a : YxTitleBar2 {

    private val titleView: TextView

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        titleView = inflater.inflate(R.layout.yx_titlebar_h_title, null) as TextView
        setCenterView(titleView)

        leftIconView.setImageResource(R.drawable.selector_back)
        setBackgroundColor(ContextCompat.getColor(context, R.color.c01))

        bottomView.visibility = View.VISIBLE
    }

    fun setTitle(title: String) {
        getCenterTextView().text = title
    }

    fun setTitleDrawableRight(@DrawableRes drawableId: Int) {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
        // used; a null drawable clears the right drawable.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        getCenterTextView().setCompoundDrawables(null, null, drawable, null)
    }

    fun getCenterTextView() = titleView
}
