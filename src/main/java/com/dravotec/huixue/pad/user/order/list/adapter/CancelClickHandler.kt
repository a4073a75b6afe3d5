/*
 * Click listener for an order row's cancel button. It opens OrderTool's cancel dialog in the
 * provider's context, and the lambda handed to that dialog is the only code here that calls the
 * provider's cancelClick with the order id.
 */
package com.dravotec.huixue.pad.user.order.list.adapter

import android.view.View
import app.order.provider.OrderPrePayProvider
import com.dravotec.huixue.library.data.channel.api.entities.respond.OrderItemInfo
import com.dravotec.huixue.pad.user.order.list.helper.OrderTool

/**
 * OrderCancelClick点击处理。
 */
internal class CancelClickHandler(private val provider: OrderPrePayProvider, private val entity: OrderItemInfo) : (View) -> Unit {
    override fun invoke(v: View) {
        OrderTool.showCancelDialog(provider.mContext) {
            provider.cancelClick(entity.id)
        }
    }
}
