/*
 * Describes one timetable lesson with course, session, meeting, teacher and replay details. As a
 * MultiItemEntity it reports a row type, which a multi-type list adapter uses to pick the layout,
 * and that row type comes from goodType alone.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class TableLessonInfo(
        val courseId: String = "",
        val courseName: String = "",
        var goodType: Int = 1003,
        // 课程昵称
        val name: String = "",
        val subject: String = "",
        val subjectCode: Int = 0,
        val totalSessionCount: Int = 0,
        val currentSessionStartTime: Long = 0,
        val currentSessionEndTime: Long = 0,
        val currentSessionNo: Int = 0,
        val mtgKey: String = "",
        val replayReady: Boolean = false,
        val isSignedUp: Int = 0,
        val type: Int = TYPE_O2O_LESSON
        ,
        val teacher: O2OTeacher = O2OTeacher(),
        val teacherName: String = "",
        val replayUrl: String = ""
                             ) : MultiItemEntity, Serializable {

    // goodType 1005 is shown as an O2O lesson, every other type as a Hui Xue lesson
    override fun getItemType(): Int = when (goodType) {
        // With the default goodType of 1003 this falls through to else, so a default instance is a
        // Hui Xue row even though its type field defaults to TYPE_O2O_LESSON.
        1005 -> TYPE_O2O_LESSON
        else -> TYPE_HUI_XUE_LESSON

    }

    companion object {
        const val TYPE_O2O_LESSON = 1
        const val TYPE_HUI_XUE_LESSON = 2
    }
}
