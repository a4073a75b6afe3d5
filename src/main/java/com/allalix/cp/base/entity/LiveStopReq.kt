/*
 * Serializable value whose only field is a live id.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class LiveStopReq(val liveId: String): Serializable
