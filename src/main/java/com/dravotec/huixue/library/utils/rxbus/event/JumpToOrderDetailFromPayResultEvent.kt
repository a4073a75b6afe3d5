package com.dravotec.huixue.library.utils.rxbus.event

import java.io.Serializable

/**
 * 支付结果页：跳转到订单详情页
 */
data class JumpToOrderDetailFromPayResultEvent(val orderId: String) : Serializable
