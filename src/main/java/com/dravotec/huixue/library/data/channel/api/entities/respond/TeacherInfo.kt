/*
 * Holds one teacher's profile, with ratings, subjects and grades. Every field has a default, so an
 * instance can be built with no arguments, and it is Serializable so it can be passed as a whole.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class TeacherInfo(
    val id: String = "",
    val username: String = "",
    val familyName: String = "",
    val avatar: String = "",
    val onlineStatus: Int = 0,
    val teachingAge: Int = 0,
    val teachingType: Int = 0,
    val subjects: List<Int> = listOf(),
    val subjectTexts: List<String> = listOf(),
    val grades: List<Int> = listOf(),
    val periodTexts: List<String> = listOf(),
    val levelText: String = "高级教师",
    val locale: String = "示例书院",
    val judgementScore: Float = 0F,
    val judgementCount: Int = 0
) : Serializable {

    /**
     * Appends a fixed suffix to familyName, so an empty familyName yields the suffix alone.
     */
    fun getDisplayName() = "$familyName" + "老师"

}
