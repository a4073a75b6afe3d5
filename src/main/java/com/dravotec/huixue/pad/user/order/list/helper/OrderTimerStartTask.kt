/*
 * Each call subtracts 1000 ms from the order countdowns of every list registered in
 * OrderTimerHelper. In lists whose adapter mode is 1, only selected positions holding type-2
 * entries change: an expired entry becomes type 1 with status 4, its row refreshes fully and a
 * ResultEvent is posted. All other lists drop expired entries and redraw everything.
 */
package com.dravotec.huixue.pad.user.order.list.helper

import com.dravotec.huixue.library.data.channel.api.entities.respond.OrderItemInfo

import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.ResultEvent

/**
 * 倒计时刷新逻辑
 */
object OrderTimerStartTask : () -> Unit {

    override fun invoke() {
        for (order in OrderTimerHelper.listeners) {
            if (order.adapter.mode == 1) {
                order.adapter.selectedPositions.forEach { position ->
                    val multiItemEntry = order.adapter.data?.get(position)
                    if (multiItemEntry != null && multiItemEntry.type == 2) {
                        val orderItem = multiItemEntry.typeEntry as OrderItemInfo
                        // For example, 1500 becomes 500 and keeps counting, while 800 becomes -200
                        // and expires.
                        orderItem.orderCountDown = orderItem.orderCountDown - 1000
                        if (orderItem.orderCountDown <= 0) {
                            multiItemEntry.type = 1
                            orderItem.status = 4  // 已超时，标记已超时状态；
                            order.adapter.refreshNotifyItemChanged(position)
                            RxBus.instance.postEvent(ResultEvent())
                        } else {
                            // The "countdown" payload lets the adapter rebind only the time text.
                            order.adapter.refreshNotifyItemChanged(position, "countdown")
                        }

                    }
                }
            } else {
                // An explicit iterator allows entries to be removed while looping over the data.
                val iterator = order.adapter.data.iterator()
                while (iterator.hasNext()) {
                    // Casts every entry to OrderItemInfo whatever its type.
                    val orderItem = iterator.next().typeEntry as OrderItemInfo
                    orderItem.orderCountDown = orderItem.orderCountDown - 1000
                    if(orderItem.orderCountDown <= 0){
                        //如果过期了，列表中要删除
                        iterator.remove()
                    }
                }
                // A full refresh is needed because removals shift positions.
                order.adapter.notifyDataSetChanged()

            }

        }

    }
}
