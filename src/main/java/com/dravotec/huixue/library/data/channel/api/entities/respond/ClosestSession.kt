/*
 * Carries one session's identifiers, names, type codes and start and end times as an immutable
 * Java-serializable value.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

/**
 * Every field has a default, so instances can be built with no arguments.
 */
data class ClosestSession(
    val id: String = "",
    val mtgKey: String = "",
    val name: String = "",
    val currentSessionStartTime: Long = 0,
    val currentSessionEndTime: Long = 0,
    val currentSessionNo: Int = 0,
    val goodType: Int = 0,
    val courseName: String = "",
    val subject: String = ""
) : Serializable
