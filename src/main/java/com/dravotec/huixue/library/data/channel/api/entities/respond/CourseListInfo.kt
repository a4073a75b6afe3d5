/*
 * Serializable record of one course in a list, with schedule, teacher and price fields that each
 * fall back to a default when not supplied.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class CourseListInfo(
    val productType: Int = 1001,
    val goodCover: String = "",
    val goodType: Int = 1003,
    val type: Int = 1,
    val id: String = "",
    val name: String = "",
    val cover: String = "",
    val startTime: Long = 0,
    val endTime: Long = 0,
    val sessionCount: Int = 0,
    val grade: String = "",
    val subject: String = "",
    val teacher: CourseListTeacherInfo = CourseListTeacherInfo(),
    val price: Int = 0,
    val promotionPrice:Int = -1,
    val offShelfCountDown: Long = 0,
    val studentNumber: Int = 0,
    val studentNumberLimit: Int = 0,
    val isSignedUp: Boolean = false
) : Serializable{
    /**
     * Body vars are left out of the generated equals, hashCode, copy and toString, but Java
     * serialization still writes them.
     */
    var timeString = ""
    var signUpIntro = ""
}
