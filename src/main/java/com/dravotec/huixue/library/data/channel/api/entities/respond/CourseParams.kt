package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

/**
 * Description:课程参数
 */
data class CourseParams(
    val roomId: String = "", //直播间ID
    val userId: String = "",  //用户ID
    val viewerName: String = "",
    val viewerToken: String = "",
    val liveId: String = "", //课程Id
    val recordId: String = "",//课程记录ID
    val name: String = "",
    val recordStatus: Int = 0,
    val replayUrl: String = "",
    val status:Int = 1,
    val videoUrl: String = "",
    val webUrl: String = "",
    val customerId: String = "",
    val nickname: String = "",
    val password: String = "",
    val duration: Long = 0,
) : Serializable
