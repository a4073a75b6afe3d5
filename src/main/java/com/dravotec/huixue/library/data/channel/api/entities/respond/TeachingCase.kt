/*
 * Describes one teaching example tied to a student. Every field defaults, and schoolName falls
 * back to a fixed placeholder.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class TeachingCase(
    val key: String = "",
    val studentName: String = "",
    val schoolName: String = "示例书院",
    val grade: String = "",
    val subjectText: String = "",
    val instruction: String = "",
): Serializable
