/*
 * Serializable bus event carrying one order ID string, named for a paid lesson.
 */
package com.dravotec.huixue.library.utils.rxbus.event

import java.io.Serializable

data class PayedLessonEvent(val orderId: String) : Serializable
