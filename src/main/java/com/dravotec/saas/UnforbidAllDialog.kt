/*
 * Sets up a notice dialog saying the teacher turned off muting for everyone. UnforbidAllOkListener
 * handles its acknowledge button.
 */
package com.dravotec.saas

import com.allalix.yxdnaui.DialogView1b

internal object UnforbidAllDialog : Function1<DialogView1b, Unit> {
    override fun invoke(dialogView1b: DialogView1b) {
        dialogView1b.setDialogTitle("注意")
        dialogView1b.setContent("老师关闭全体禁言")
        dialogView1b.setOkButton("知道了", onClick = UnforbidAllOkListener)
    }
}
