/*
 * Serializable heartbeat request whose rtmState defaults to 2 when not given.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class UserHeartBeatReq(
    val rtmState: Int = 2
) : Serializable
