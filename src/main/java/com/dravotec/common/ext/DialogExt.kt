package com.dravotec.common.ext

import android.support.annotation.LayoutRes
import android.support.design.widget.BottomSheetDialog
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View

/**
 * Shows the layout in a bottom sheet; init runs on the inflated view before the sheet is shown.
 */
fun Fragment.showBottomSheetDialog(@LayoutRes layoutRes: Int, init: View.(BottomSheetDialog) -> Unit): BottomSheetDialog {
    val dialog = BottomSheetDialog(requireContext())
    val view = LayoutInflater.from(requireContext()).inflate(layoutRes, null)
    dialog.setContentView(view)
    view.init(dialog)
    dialog.show()
    return dialog
}
