/*
 * Immutable event pairing a numeric type and user id with an arbitrary payload.
 */
package com.dravotec.saas.entity

import java.io.Serializable

data class MessageEvent(
	val messageType: Int,
	val userId: String,
	val message: Any) : Serializable
