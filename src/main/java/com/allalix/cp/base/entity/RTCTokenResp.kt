/*
 * Wraps a single non-null rtcToken string in a serializable data class.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class RTCTokenResp(val rtcToken: String) : Serializable
