/*
 * Groups a list of Lesson sessions under one begin timestamp, defaulting to zero and empty.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class PeriodCourse(
		val dateBeginTimestamp: Long = 0L,
		val sessions: List<Lesson> = emptyList()) : Serializable
