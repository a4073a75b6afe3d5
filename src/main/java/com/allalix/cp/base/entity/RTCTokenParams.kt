/*
 * Serializable pair of rtcChannel and uid strings, both required and non-null.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class RTCTokenParams(val rtcChannel: String, val uid: String) : Serializable
