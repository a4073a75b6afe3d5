package com.dravotec.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper

/**
 * Shows the dialog unless the activity it belongs to is finishing.
 */
fun Dialog.showSafely() {
    var context = context
    while (context is ContextWrapper && context !is Activity) context = context.baseContext
    if (context !is Activity || !context.isFinishing) show()
}

@JvmName("showSafelyOf")
fun showSafely(dialog: Dialog) = dialog.showSafely()
