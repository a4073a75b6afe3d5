package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

/**
 * Description:创建订单
 */
data class CreateOrderRespond(
    val complete: Boolean = false,
    val paymentId: String = "",
    val cashAmount: Int = 0,
    val studyCoin: Int = 0,
    val promotionPrice: Int = 0
): Serializable
