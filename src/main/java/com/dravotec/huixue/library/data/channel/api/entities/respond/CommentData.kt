/*
 * Pairs one student report with one teacher report in an immutable Java-serializable value; unlike
 * session data, both fields are required.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import com.dravotec.huixue.library.data.channel.api.entities.request.StudentReport
import com.dravotec.huixue.library.data.channel.api.entities.request.TeacherReport
import java.io.Serializable

data class CommentData(
    val student: StudentReport,
    val teacher: TeacherReport
) : Serializable
