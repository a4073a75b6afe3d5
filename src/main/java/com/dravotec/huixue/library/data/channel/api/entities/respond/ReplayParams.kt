/*
 * Wraps a serviceProvider code with a list of CourseParams, defaulting to 0 and empty.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class ReplayParams(
		val serviceProvider: Int = 0, // 视频回看来源
		val param: List<CourseParams> = emptyList()
) : Serializable
