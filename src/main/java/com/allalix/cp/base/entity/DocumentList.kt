/*
 * Serializable document list; built with no arguments it has total 0 and no docs.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class DocumentList(
    val total: Int = 0,
    val docs: List<SimpleDocInfo> = emptyList()
) : Serializable
