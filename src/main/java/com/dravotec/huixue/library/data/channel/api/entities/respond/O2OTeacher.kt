package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

// 老师实体
data class O2OTeacher(
    val liveTeacherName: String = "",
    val avatar: String = ""
) : Serializable
