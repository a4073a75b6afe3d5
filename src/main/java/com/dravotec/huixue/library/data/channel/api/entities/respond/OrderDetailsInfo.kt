package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

// 详细订单
data class OrderDetailsInfo(
    val id: String = "",
    val createTime: Long = 0L,
    val time: Long = 0L,
    val cashAmount: Int = 0,
    val studyCoin: Int = 0,
    val promotionPrice: Int = 0,
    val subject: String = "",
    val courseName: String = "",
    val goodType: Int = 0,
    val payThrough: Int = 1,
    val payments: List<Payment> = emptyList(),
    val cancelTimeLimit: Long = 0L,
    val status: Int = 0,
    val type: Int = 0,
    val courseTeacher: String = "",
    val grade: String = "",
    val sessionCount: Int = 0,
    val form: Int = 0,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val serverTime: Long = 0L,
    val orderCountDown: Long = 0
) : Serializable
