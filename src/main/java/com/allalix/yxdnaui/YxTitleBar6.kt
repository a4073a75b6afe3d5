package com.allalix.yxdnaui

import android.content.Context
import android.util.AttributeSet

/**
 * Title bar 1 drawn over a dark background (white back icon).
 */
open class YxTitleBar6 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : YxTitleBar1(context, attrs, defStyleAttr)
