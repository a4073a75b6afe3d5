/*
 * Holds a teacher's profile, with a default for every constructor field so that absent values come
 * out empty, zero or 1, plus two mutable display strings that start empty and are set only from
 * outside this class.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

/**
 * 类描述：老师详情
 * "teacherIntro": {
"name",
"avatar",
"phase",  //学段
"grades",   //年级
"subjects", //学科
"teachingTimeCount", // 累计教学时长
"status",  // 状态
"courseCount", //累计课程数量
"teachingExp",
"selfIntro"
}
 */
data class CourseDetailTeacherIntro(val name: String = "",
                                    val avatar: String = "",
                                    val phase: Int = 1,
                                    val grades: List<Int> = listOf(),
                                    val subjects: List<String> = listOf(),
                                    val teachingTimeCount: Long = 0,
                                    val status: Int = 0,
                                    val courseCount: Int = 0,
                                    val teachingExp: String = "",
                                    val selfIntro: String = "") : Serializable {
    /**
     * Declared in the body, so the data class's equals, hashCode, toString and copy ignore it.
     */
    var gradeSubject: String = ""

    /**
     * Also outside the constructor, so a copy() starts with it empty again.
     */
    var teachingTimeString: String = ""

}
