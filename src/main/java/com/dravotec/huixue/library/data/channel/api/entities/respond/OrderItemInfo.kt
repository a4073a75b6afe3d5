package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

/**
 * status and orderCountDown are var, so they can change after creation; equals and hashCode
 * include them, so changing them changes equality.
 */
data class OrderItemInfo(
	val id: String = "",
	val createTime: Long = 0L,//订单创建时间
	val time: Long = 0L,
	val cashAmount: Int = 0,//支付现金
	val studyCoin: Int = 0, //支付学习币
	val promotionPrice: Int = 0,//优惠金额
	val subject: String = "",//学科
	val courseName: String = "", //课程名称
	val goodType: Int = 0,  //课程类型
	val payThrough: Int = 0,//支付方式
	val cancelTimeLimit: Long = 0L,  //取消时限
	var status: Int = 0,  //订单状态
	val type: Int = 0, //订单类型
	val courseTeacher: String = "",//老师名字
	val grade: String = "",//年级
	val sessionCount: Int = 0,//课次数
	val form: Int = 0, // 课程班型
	val startTime: Long = 0L,//课程开始时间
	val endTime: Long = 0L,//课程结束时间
	val serverTime:Long =0L, //服务器当前时间
	var orderCountDown:Long =0L,//订单倒计时
) : Serializable
