/*
 * Configures the exit prompt "确定要退出吗?". OK creates an ExitConfirmOkHandler on each press, which
 * leaves the room. Cancel runs the do-nothing ExitConfirmCancelHandler.
 */
package com.dravotec.saas

import com.allalix.yxdnaui.DialogView2a

class ExitConfirmDialog(private val activity: YxClassRoomActivity) : ((DialogView2a) -> Unit) {
        override fun invoke(it: DialogView2a) {
            it.setContent("确定要退出吗?")
            it.setOkButton { dialog -> ExitConfirmOkHandler(activity).invoke(dialog) }
            it.setCancelButton { dialog -> ExitConfirmCancelHandler.invoke(dialog) }
        }
    }
