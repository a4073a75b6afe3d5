/*
 * Stateless singleton that sets a prompt title and a camera-closed-by-teacher message on a dialog.
 */
package com.dravotec.saas

import com.allalix.yxdnaui.DialogView1b

internal object ToolPopCameraClosedListener : Function1<DialogView1b, Unit> {

    override fun invoke(dialogView: DialogView1b) {
        dialogView.setDialogTitle("提示")
        dialogView.setContent("您已被老师关闭摄像头不能进行此操作")
    }

}
