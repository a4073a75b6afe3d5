package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

/**
 * Description:课程老师
 */
data class CourseTeacherInfo(
    val teacherId: String = "", // 老师id
    val liveTeacherName: String = "", // 老师名字
    val selfIntro: String = "", // 自我介绍
    val avatar: String = ""
) :Serializable
