/*
 * Serializable record of one course outline entry with timing and replay fields.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class CourseOutlineItem(
    val form: Int = 0,
    val name: String = "",
    val startTime: Long = 0,
    val endTime: Long = 0,
    val duration: Long = 0,
    val mtgKey: String = "",
    val replayReady: Boolean = false
) : Serializable {
    /**
     * Body vars stay out of data-class equality, and copy() resets them to their defaults.
     */
    var timeString = ""
    var alreadyFull = false
}
