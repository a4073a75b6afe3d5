/*
 * Immutable serializable holder for id, rtcChannel, Int status, Int duration and Long startTime.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class LiveParams(val id: String, val rtcChannel: String, val status: Int, val duration: Int, val startTime: Long) : Serializable
