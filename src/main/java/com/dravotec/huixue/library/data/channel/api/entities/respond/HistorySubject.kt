/*
 * Serializable response pairing a subject name with an integer id, both defaulted.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class HistorySubject(
    val subject: String = "",
    val id: Int = 0
) : Serializable
