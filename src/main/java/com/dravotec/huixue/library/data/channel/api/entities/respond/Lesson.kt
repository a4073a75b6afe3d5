/*
 * Holds one course lesson's schedule, session progress, teacher and report flags as a Serializable
 * value. Its mutable type defaults to TYPE_LESSON, and with TYPE_DATE plus dateTitle the same
 * class can stand for a date entry.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class Lesson(
    val courseId: String = "",
    val courseName: String="",
    val subject: String = "",
    val subjectCode: Int = 23,
    val currentSessionStartTime: Long = 0,
    val currentSessionEndTime: Long=0,
    val currentSessionNo: Int = 0,
    val totalSessionCount: Int = 0,
    val mtgKey: String="",
    val isSignedUp: Int = 0,
    val replayReady:Boolean=false,
    val goodType: Int = 0,
    val name: String="",
    val teacherName: String="",
    val teacherReport: Boolean=false,
    val studentReport: Boolean=false,
    var type: Int = TYPE_LESSON,//日期还是课
    var dateTitle: String=""
):Serializable {

    companion object {
        const val TYPE_DATE = 1
        const val TYPE_LESSON = 2
    }

    /**
     * Because it is declared in the body, lessonName is left out of the generated equals,
     * hashCode, toString and copy.
     */
    var lessonName:String=""


}
