/*
 * Carries a completion flag, a payment id and a string parameter map, defaulting to false or
 * empty.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class PaymentResultRespond(
	val complete: Boolean = false,
	val paymentId: String = "",
	val params: Map<String, String> = emptyMap()
) : Serializable
