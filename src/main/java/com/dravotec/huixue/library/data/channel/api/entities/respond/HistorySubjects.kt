/*
 * Serializable wrapper listing HistorySubject entries, empty when constructed without arguments.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class HistorySubjects(
    val subjects: List<HistorySubject> = listOf()
) : Serializable
