/*
 * Serializable response holding a study phase, its text and subject integers, all defaulting to
 * zero or empty.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class GradeConfig(
    val studyPhase: Int = 0,
    val studyPhaseText: String = "",
    val subjects: List<Int> = emptyList()
) : Serializable
