package com.dravotec.huixue.library.common.widget.click

import android.view.View

/**
 * Hands a view's clicks to the given function.
 */
class ClickDelegate(private val onClick: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) = onClick.invoke(v)
}
