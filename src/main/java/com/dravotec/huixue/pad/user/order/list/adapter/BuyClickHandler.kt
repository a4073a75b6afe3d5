/*
 * Click listener for an order row's buy button, built from the row's provider and its order item.
 * The provider's orderRepository decides the device type, and the handler reads the order's fields
 * only at click time.
 */
package com.dravotec.huixue.pad.user.order.list.adapter

import android.view.View
import app.order.provider.OrderPrePayProvider
import com.dravotec.huixue.library.data.channel.api.entities.request.GoodsInfo
import com.dravotec.huixue.library.data.channel.api.entities.respond.OrderItemInfo
import com.alibaba.android.arouter.launcher.ARouter

/**
 * OrderProvider.BuyClick的事件响应类。
 */
internal class BuyClickHandler(private val provider: OrderPrePayProvider, private val entity: OrderItemInfo) : (View) -> Unit {
    override fun invoke(v: View) {
        // On a phone the order goes to the payment screen; on a pad the provider handles the
        // purchase.
        if (provider.orderRepository.isPhone()) {
            // The third argument is cashAmount plus promotionPrice, so 80 and 20 give 100;
            // promotionPrice is also passed on its own, and cashAmount and studyCoin are passed by
            // name.
            val goodsInfo = GoodsInfo(
                    entity.courseName,
                    entity.sessionCount,
                    entity.cashAmount + entity.promotionPrice,
                    entity.promotionPrice,
                    GoodsInfo.GoodsFrom.ORDER_LIST,
                    cashAmount = entity.cashAmount,
                    studyCoin = entity.studyCoin).apply {
                // paymentId carries the order id to the payment screen together with the goods
                // info.
                paymentId = entity.id
            }
            ARouter.getInstance().build("/hx_pay/paymentActivity")
                .withParcelable("payGoodsInfo", goodsInfo)
                .navigation()
        } else {
            // The provider receives only the order id, not the item.
            provider.buyClick(entity.id)
        }
    }

}
