/*
 * Stateless singleton that fills a dialog with a prompt title and a muted-by-teacher notice.
 */
package com.dravotec.saas

import com.allalix.yxdnaui.DialogView1b

internal object ToolPopMuteListener : Function1<DialogView1b, Unit> {

    override fun invoke(dialogView: DialogView1b) {
        dialogView.setDialogTitle("提示")
        dialogView.setContent("您已被老师静音不能进行此操作")
    }

}
