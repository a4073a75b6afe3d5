package com.dravotec.huixue.library.utils.rxbus.event

import com.dravotec.huixue.library.data.channel.api.entities.respond.TeachingCase
import java.io.Serializable

/**
 * 教学案例数据刷新
 */
data class TeachCaseEvent(val cases: List<TeachingCase>) : Serializable
