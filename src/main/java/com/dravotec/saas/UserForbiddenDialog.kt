/*
 * Sets up a notice dialog telling the user the teacher muted them. UserForbiddenOkListener handles
 * its acknowledge button.
 */
package com.dravotec.saas

import com.allalix.yxdnaui.DialogView1b

internal object UserForbiddenDialog : Function1<DialogView1b, Unit> {
    override fun invoke(dialogView1b: DialogView1b) {
        dialogView1b.setDialogTitle("注意")
        dialogView1b.setContent("您被老师开启禁言")
        dialogView1b.setOkButton("知道了", onClick = UserForbiddenOkListener)
    }
}
