/*
 * Serializable live-session parameters: a provider code and course params, with courseId and
 * mtgKey mutable.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class LiveParams(
    val serviceProvider: Int = 0,
    val param: CourseParams = CourseParams(),
    var courseId: String = "",
    var mtgKey: String = ""
) : Serializable
