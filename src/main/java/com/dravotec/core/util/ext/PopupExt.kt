package com.dravotec.core.util.ext

import android.widget.PopupWindow

fun PopupWindow.dismissIfShowing() {
    if (isShowing) dismiss()
}
