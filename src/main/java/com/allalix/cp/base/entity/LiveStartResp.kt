/*
 * Serializable value holding a live id, its RTC token and a numeric channel.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class LiveStartResp(val liveId: String, val rtcToken: String, val rtcChannel: Int) : Serializable
