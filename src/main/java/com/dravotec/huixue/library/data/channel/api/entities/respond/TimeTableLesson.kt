/*
 * Serializable pairing of a Long timestamp with a list of TableLessonInfo entries.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class TimeTableLesson constructor(
    val dateBeginTimestamp: Long = 0,
    val sessions: List<TableLessonInfo> = emptyList()
): Serializable
