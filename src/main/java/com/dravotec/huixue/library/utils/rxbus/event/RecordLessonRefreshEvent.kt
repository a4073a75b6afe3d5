package com.dravotec.huixue.library.utils.rxbus.event

import java.io.Serializable

/**
 *  录播课列表数据刷新
 */
data class RecordLessonRefreshEvent(val tabCode: Int, val subject: String?) : Serializable
