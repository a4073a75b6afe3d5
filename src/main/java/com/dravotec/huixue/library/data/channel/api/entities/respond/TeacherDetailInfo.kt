/*
 * Holds one teacher's profile as a Serializable value, and every field has a default so that a
 * partial response still builds an object. displayName is derived from familyName.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

/**
 * Java serialization of this object also writes teachingCases, so each TeachingCase must be
 * serializable too.
 */
data class TeacherDetailInfo(
    val username: String = "",
    val familyName: String = "",
    val avatar: String = "",
    val onlineStatus: Int = 0,
    val boundRelationship: Int = 0,
    val teachingAge: Int = 0,
    val subjects: List<Int> = emptyList(),
    val subjectTexts: List<String> = emptyList(),
    val grades:List<Int> = emptyList(),
    val periodTexts:List<String> =emptyList(),
    val levelText: String = "高级教师",
    val locale: String = "样例书院",
    val judgementScore: Float = 0.0f,
    val sessionCount: Long = 0,
    val judgementCount: Long = 0,
    //教学优势
    val teachingAdvantage: String = "",
    //授课奖励经历
    val awardExperience: String = "",
    val teachingExperience: String = "",
    val teachingFeatures: List<String> = emptyList(),
    val teachingCases: List<TeachingCase> = emptyList()
) : Serializable {
    /**
     * Computed on each access and not stored: familyName "Wang" gives "Wang老师", and an empty
     * familyName gives just "老师".
     */
    val displayName: String
        get() = "${familyName}老师"
}
