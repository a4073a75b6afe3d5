/*
 * Serializable teacher summary nested in CourseListInfo, each field defaulting to an empty string.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class CourseListTeacherInfo(
    val teacherId: String = "",
    val liveTeacherName: String = "",
    val avatar: String = ""
) : Serializable
