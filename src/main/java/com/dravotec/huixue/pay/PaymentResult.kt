/*
 * Serializable payment outcome; isUserCancel is false when a caller omits it.
 */
package com.dravotec.huixue.pay

import java.io.Serializable

data class PaymentResult(val isSuccess: Boolean, val message: String, val isUserCancel: Boolean = false) : Serializable
