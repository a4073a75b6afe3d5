/*
 * Same fields as LoginReq, but role is typed as OnlineRole; password stays nullable.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class LoginRoomParam(
    val roomId: String,
    val customerId: String,
    val role: OnlineRole,
    val nickname: String,
    val password: String?
) : Serializable
