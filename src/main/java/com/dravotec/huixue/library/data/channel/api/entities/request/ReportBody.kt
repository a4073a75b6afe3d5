/*
 * Bundles a course ID with a student's report into one serializable request body.
 */
package com.dravotec.huixue.library.data.channel.api.entities.request

import java.io.Serializable

data class ReportBody(
        val courseId: String,
        val student: StudentReport
) : Serializable
