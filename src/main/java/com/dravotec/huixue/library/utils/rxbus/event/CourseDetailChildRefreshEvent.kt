package com.dravotec.huixue.library.utils.rxbus.event

import java.io.Serializable

/**
 * 课程详情子页面刷新
 */
data class CourseDetailChildRefreshEvent(val pagePos: Int) : Serializable
