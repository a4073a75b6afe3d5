package com.allalix.yxdnaui

import android.content.Context
import android.util.AttributeSet

/**
 * Title bar 1 as style 5 draws it (the subclasses pick icon and colours).
 */
open class YxTitleBar5 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : YxTitleBar1(context, attrs, defStyleAttr)
