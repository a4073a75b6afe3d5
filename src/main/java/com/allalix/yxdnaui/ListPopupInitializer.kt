package com.allalix.yxdnaui

import android.support.v7.widget.ListPopupWindow

/**
 * Default setup for a [ListPopupWindow]; does nothing.
 */
object ListPopupInitializer : (ListPopupWindow) -> Unit {
    /**
     * Leaves the popup window exactly as the caller already configured it.
     */
    override fun invoke(listPopupWindow: ListPopupWindow) {
    }
}
