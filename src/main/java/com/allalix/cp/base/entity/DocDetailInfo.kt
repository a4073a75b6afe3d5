/*
 * Serializable document details; only docId, status and imageType lack defaults, so callers must
 * always supply them.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class DocDetailInfo(
    val docId: String,
    val docName: String = "",
    val docType: Int = 1,
    val docSize: Long = 0L,
    val pageSize: Int = 0,
    val status: Int,
    val imageType: Int,
    val pageUrls: List<String> = mutableListOf(),
) : Serializable
