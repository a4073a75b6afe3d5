/*
 * Holds one course's detail as an immutable value whose fields can all be left at defaults, and
 * which can be passed through Java serialization as a single object.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor and a missing
 * field stays at zero, empty or null. Java serialization also writes the non-null teacher and
 * assistantTeacher, so CourseTeacherInfo must be Serializable too or writing fails with
 * NotSerializableException.
 */
data class CourseDetail(
    val productType: Int = 0,
    val goodType: Int = 0,
    val goodCover: String = "",
    val form: Int = 0,
    val name: String = "",
    val grade: String = "",
    val subject: String = "",
    val studentNumber: Int = 0,
    val studentNumberLimit: Int = 0,
    val cover: String = "",
    val price: Int = 0,
    val promotionPrice: Int = 0,
    val offShelfCountDown: Long = 0,
    val highlight: String = "",
    val type: Int = 0,
    val instructions: List<String> = emptyList(),
    val targetPeople: String = "",
    val target: String = "",
    val description: String = "",
    val attention: String = "",
    val goodNo: String = "",
    val teacher: CourseTeacherInfo? = null,
    val assistantTeacher: CourseTeacherInfo? = null,
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val sessionCount: Int = 0,
    val isSignedUp: Boolean = false,
    val entry: Int = 0,
    val courseStatusCopywriting: String = "",
    val timestamp: Long = 0L
) : Serializable
