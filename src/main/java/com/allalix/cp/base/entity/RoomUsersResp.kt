/*
 * Pairs a count with a RoomMemberInfo list; nothing here checks count against the list size.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class RoomUsersResp(val count: Int, val users: List<RoomMemberInfo>) : Serializable
