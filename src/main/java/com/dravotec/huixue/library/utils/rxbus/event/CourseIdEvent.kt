/*
 * Serializable bus event whose only payload is a single course ID string.
 */
package com.dravotec.huixue.library.utils.rxbus.event

import java.io.Serializable

data class CourseIdEvent(val courseId: String) : Serializable
