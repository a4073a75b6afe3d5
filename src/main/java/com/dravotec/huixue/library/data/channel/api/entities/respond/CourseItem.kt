package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

//课程列表项
data class CourseItem(val type: Int = 0,
                      val id: String = "",//        课程ID
                      val name: String = "",
                      val goodType: Int = 1003, //商品类型
                      val cover: String = "",
                      val startTime: Long = 0,
                      val endTime: Long = 0,
                      val sessionCount: Int = 0,  //共几课堂
                      val surplusSessionCount: Int = 0,
                      val subject: String = "",
                      val teacher: String = "",
                      val currentSessionNo: Int = 0,
                      val currentSessionStartTime: Long = 0,
                      val currentSessionEndTime: Long = 0) : Serializable
