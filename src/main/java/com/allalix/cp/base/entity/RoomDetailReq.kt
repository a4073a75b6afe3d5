/*
 * Serializable data class holding only one required, non-null token string.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class RoomDetailReq(val token: String) : Serializable
