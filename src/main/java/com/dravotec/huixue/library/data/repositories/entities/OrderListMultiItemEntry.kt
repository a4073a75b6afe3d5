/*
 * Pairs one of three order categories with an untyped order object. PayRepository.getOrderList
 * fills type from the order status.
 */
package com.dravotec.huixue.library.data.repositories.entities

import java.io.Serializable

/**
 * 用户订单列表条目
 */
data class OrderListMultiItemEntry(
        var type: Int,//订单类型
        val typeEntry: Any       //实体
) : Serializable {

    companion object {
        //已完成支付的订单
        const val TYPE_PAYED = 0

        //取消支付
        const val TYPE_CANCELED = 1

        //预支付
        const val TYPE_PRE_PAY = 2
    }
}
