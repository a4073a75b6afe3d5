/*
 * Carries a count for one dated session window bounded by start and end times.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class SessionCount(
        val date: String = "",
        val startTime: Long = 0,
        val endTime: Long = 0,
        val count: Int = 0) : Serializable
