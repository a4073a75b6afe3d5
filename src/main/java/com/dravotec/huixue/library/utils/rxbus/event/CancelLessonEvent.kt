/*
 * Serializable bus event carrying one order ID string, named for lesson cancellation.
 */
package com.dravotec.huixue.library.utils.rxbus.event

import java.io.Serializable

data class CancelLessonEvent(val orderId: String) : Serializable
