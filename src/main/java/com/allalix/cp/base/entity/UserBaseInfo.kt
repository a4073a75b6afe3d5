/*
 * Serializable user profile with tokens and rtm/rtc identifiers; isForbidden defaults to false,
 * and only role is a var, so it can change later.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class UserBaseInfo constructor(
    val token: String,
    val nickname: String,
    val userId: String,
    val avatar: String,
    val rtmToken: String,
    val rtmChannel: String,
    val rtmUID: String,
    val rtcUID: String,
    val isForbidden: Boolean = false,
    var role: OnlineRole
) : Serializable
