/*
 * Serializable wrapper for a list of Lesson sessions, empty by default.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class HistoryLessons(
    val sessions: List<Lesson> = emptyList()
) : Serializable
