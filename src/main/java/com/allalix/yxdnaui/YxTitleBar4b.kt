/*
 * Title bar variant with a TextView in the right slot, a back icon on the left, the c01 background
 * and a visible bottom view. The right text and its trailing drawable can be set, and
 * yxSwitchButton is added to the centre view only when first read.
 */
package com.allalix.yxdnaui

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

class YxTitleBar4b @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : YxTitleBar4(context, attrs, defStyleAttr) {

    /**
     * Property initializers run before the init block that follows, so rightTitleView is ready
     * when init passes it to setRightView.
     */
    private val rightTitleView: TextView = inflater.inflate(R.layout.yx_titlebar_2_title_right, null) as TextView

    /** The two-part switch some pages show in the centre; added when first used. */
    val yxSwitchButton: YxSwitchButton by lazy { YxSwitchButton(context).also { centerView.addView(it) } }

    init {
        setRightView(rightTitleView)

        leftIconView.setImageResource(R.drawable.selector_back)
        setBackgroundColor(ContextCompat.getColor(context, R.color.c01))

        bottomView.visibility = View.VISIBLE
    }

    fun setRightTitle(title: String) {
        rightTitleView.text = title
    }

    fun getRightTitleView() = rightTitleView

    fun setRightTitleDrawableRight(@DrawableRes drawableId: Int) {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // Bounds come from the drawable's minimum size, because setCompoundDrawables draws nothing
        // without them.
        rightTitleView.setCompoundDrawables(null, null, drawable, null)
    }
}
