/*
 * Serializable holder whose fields default to an empty liveId and deviceType 6.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class HeartBeatReq(val liveId: String = "", val deviceType: Int = 6): Serializable
