/*
 * Pairs a room id with an optional rtmUID as one Serializable value.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class RoomUsersReq(
    val roomId: String,
    val rtmUID: String?,
) : Serializable
