/*
 * Fills a dialog with the prompt "确定要退出吗?". OK creates a BackPressLeaveHandler on each press,
 * which leaves the room. Cancel runs the do-nothing BackPressCancelHandler.
 */
package com.dravotec.saas

import com.allalix.yxdnaui.DialogView2a

class BackPressedDialog(private val activity: YxClassRoomActivity) : ((DialogView2a) -> Unit) {
        override fun invoke(it: DialogView2a) {
            it.setContent("确定要退出吗?")
            it.setOkButton { dialog -> BackPressLeaveHandler(activity).invoke(dialog) }
            it.setCancelButton { dialog -> BackPressCancelHandler.invoke(dialog) }
        }
    }
