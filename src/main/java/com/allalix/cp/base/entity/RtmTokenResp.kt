/*
 * Wraps a single non-null token string in a Serializable response object.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class RtmTokenResp(val rtmToken: String) : Serializable
