package com.dravotec.huixue.library.utils.rxbus.event

import java.io.Serializable

/**
 *  搜索课程列表页面数据刷新
 */
data class SearchLessonRefreshEvent(val tabCode: Int, val subject: String?) : Serializable
