/*
 * Serializable login data with the role as plain text and an optional password.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class LoginReq(
    val roomId: String,
    val customerId: String,
    val role: String,
    val nickname: String,
    val password: String?
) : Serializable
