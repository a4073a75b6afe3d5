/*
 * Stateless configurator that only sets the text asking the user to install WeChat.
 */
package com.dravotec.huixue.pay

import com.allalix.yxdnaui.DialogView2b

/**
 * 提示安装微信
 */
object InstallWxDialog: (DialogView2b)->Unit{


    override fun invoke(view2b: DialogView2b) {
        view2b.setContent("请确保手机安装微信客户端后再尝试点击")
    }
}
