package com.dravotec.huixue.library.utils.rxbus.event

import java.io.Serializable

/**
 * 从订单列表跳转到订单详情页
 */
data class JumpToOrderDetailFromOrderListEvent(val orderId: String) : Serializable
