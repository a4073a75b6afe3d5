/*
 * Fills a DialogView2b with instructions to paste the copied account name in WeChat; its OK button
 * starts the given intent and falls back to an install prompt.
 */
package com.dravotec.huixue.pay

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.allalix.yxdnaui.DialogView2b
import app.ui.dialog.DialogHelper

/**
 * 跳转微信公众号类
 */
class GoWeiXinDialog(private val context: Context,private val intent: Intent):(DialogView2b)->Unit{


    override fun invoke(view2b: DialogView2b) {
        view2b.setContent("公众号名称已复制到剪切板，请前往微信-添加朋友-添加公众号-粘贴-关注")

        view2b.setOkButton("好的", true) {
            try {
                context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                // Reached when no installed app can handle the intent; the context must be an
                // Activity for this dialog builder.
                DialogHelper.showDialog(DialogHelper.buildDialog2b(context as Activity, InstallWxDialog).dialog)
            }
        }

    }

}
