/*
 * Fills a DialogView1a with the cancel-order title, message and buttons, running onOk only when
 * the confirm button is pressed.
 */
package com.dravotec.huixue.pad.user.order.list.helper

import com.allalix.yxdnaui.DialogView1a

class CancelDialogConfigurer(private val onOk: () -> Unit) : (DialogView1a) -> Unit {

    override fun invoke(view: DialogView1a) {
        view.setDialogTitle("取消订单")
        view.setContent("确认取消订单吗？")
        view.setCancelButton("再想想")
        view.setOkButton("取消订单") {
            onOk()
        }
    }
}
