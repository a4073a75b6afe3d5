/*
 * Pairs an integer payThrough, defaulting to 1, with a cost defaulting to 0.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class Payment(
		val payThrough: Int = 1,
		val cost: Int = 0
) : Serializable
