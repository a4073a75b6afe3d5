/*
 * Defaults to an empty docId, page 1 and an empty ops list.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class SyncBoardResp(
    val docId: String = "",
    val page: Int = 1,
    val ops: List<String> = mutableListOf(),
) : Serializable
