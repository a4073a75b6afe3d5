/*
 * Serializable course, session and type values; none of them has a default.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class LiveStartOrStopParam(
        val courseId: String,
        val sessionId: String,
        val type: Int): Serializable
