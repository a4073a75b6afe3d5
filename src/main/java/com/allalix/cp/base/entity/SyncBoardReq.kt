/*
 * Bundles room, live, doc and ops ids with a page number.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class SyncBoardReq(val roomId: String, val liveId: String, val docId: String, val opsId: String, val page: Int) : Serializable
