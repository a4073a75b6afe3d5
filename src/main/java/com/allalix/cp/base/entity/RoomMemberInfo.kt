package com.allalix.cp.base.entity

import java.io.Serializable

/**
 * Every field has a default, so a member can be built with no arguments. The var fields change in
 * place, which also changes equals and hashCode.
 */
data class RoomMemberInfo(
    val userId: String = "",// 某教室用户的id
    val userName: String = "",// 某教室用户的name
    var userRole: OnlineRole = OnlineRole.TALKER,
    var isOnline: Boolean = false,
    var isForbidden: Boolean = false, // 是否被全局禁言
    val deviceType: Int = 8,
    var isMuteAudio: Boolean = false, //是否被主持人禁音
    var isMuteVideo: Boolean = false, //是否被主持人禁画
    var audioStatus: Boolean = true, // 语音传输状态
    var videoStatus: Boolean = true, // 视频传输状态
    var isLabel: Boolean = false, // 允许说话的用户，针对[OnlineRole.TALKER]
    var isPresenter: Boolean = false,// 是不是主讲人
    var isHandsUp: Boolean = false,// 是不是手上有举手
    var trophyCount: Int = 0, // 总奖杯数
    var mediaStatus: Boolean = false, // 文档是否正在播放
    val rtmUID: String = "",//在线用户的rtm id
    val rtcUID: String = "",//在线用户的rtc id
) : Serializable
