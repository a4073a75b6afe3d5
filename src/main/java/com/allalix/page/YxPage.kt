/*
 * Inflates the yx_page layout into this LinearLayout when constructed and exposes its ll_head and
 * ll_bottom containers as headview and bottomView.
 */
package com.allalix.page

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

open class YxPage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup waits until first access and then keeps its result, which comes after init has
     * inflated the layout.
     */
    private val headviewLazy = lazy { findViewById<ViewGroup>(R.id.ll_head) }
    private val bottomViewLazy = lazy { findViewById<ViewGroup>(R.id.ll_bottom) }

    val headview by headviewLazy
    val bottomView by bottomViewLazy

    /**
     * Declared above init because initializers run in source order and init needs the inflater.
     */
    val inflater = LayoutInflater.from(context)

    init {
        inflater.inflate(R.layout.yx_page, this, true)
    }
}
