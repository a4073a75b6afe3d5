/*
 * Serializable lesson protocol record with id, time, type, version, needSign and a mutable name.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class LessonProtocol(
        val id: String = "",
        val time: Long = 0,
        val type: String = "",
        val version: String = "",
        val needSign: Boolean = false,
        var name: String = ""
):Serializable
