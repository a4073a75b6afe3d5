/*
 * Fills a DialogView1a with a login-failure message that cannot be dismissed by cancelling, and
 * whose single button only shows a short toast.
 */
package com.dravotec.huixue.library.web

import android.widget.Toast
import app.web.JsInterface
import com.allalix.yxdnaui.DialogView1a

class ShowReLoginDialogListener(private val jsInterface: JsInterface) : (DialogView1a) -> Unit {
    override fun invoke(dialogView1a: DialogView1a) {
        dialogView1a.setDialogTitle("验证失败")
        dialogView1a.setContent("登录验证失败，请重新登录")
        dialogView1a.setCancelable(false)
        // The button lambda ignores its argument and only shows the toast, using the JsInterface
        // activity's application context.
        dialogView1a.setOkButton("重新登录") { _ ->
            Toast.makeText(jsInterface.activity.applicationContext, "重新登录", Toast.LENGTH_SHORT).show()
        }
    }
}
