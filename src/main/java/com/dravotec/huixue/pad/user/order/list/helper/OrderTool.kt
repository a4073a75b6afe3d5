package com.dravotec.huixue.pad.user.order.list.helper

import android.app.Activity
import android.content.Context
import app.ui.dialog.DialogHelper

/**
 * Helpers the order list and the order detail share for unpaid orders.
 */
object OrderTool {

    /**
     * The remaining pay time of an order (ms) as h:mm:ss, or mm:ss under an hour.
     */
    fun formatRemainTime(time: Long): String {
        val seconds = time / 1000
        val clock = RemainTimeFormatter(seconds % 3600 / 60) + ":" + RemainTimeFormatter(seconds % 60)
        return if (seconds >= 3600) RemainTimeFormatter(seconds / 3600) + ":" + clock else clock
    }

    /**
     * Asks before an order is cancelled; onOk runs only on the dialog's ok button.
     */
    fun showCancelDialog(context: Context, onOk: () -> Unit) =
        DialogHelper.show(DialogHelper.create(context as Activity, CancelDialogConfigurer(onOk)).dialog)
}
