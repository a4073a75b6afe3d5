/*
 * Serializable response wrapping a single DocumentTranscodeState status value.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class DocTranscodeRep (
    val status: DocumentTranscodeState
) : Serializable
