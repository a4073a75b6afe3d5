/*
 * Per-user media state: identity, a nullable Agora VideoCanvas, and mutable audio, video, mute and
 * drawing flags.
 */
package com.allalix.cp.base.entity

import io.agora.rtc.video.VideoCanvas
import java.io.Serializable

/**
 * Only isMuteAudio and isMuteVideo have defaults (false), so callers must pass every other flag.
 */
data class MediaStreamModel(
    // 用户id
    val uid: String,
    // 用户名
    val username: String,
    // 角色
    val role: OnlineRole?,
    // 视频画布
    var videoCanvas: VideoCanvas?,
    // 是否静音音频
    var isMuteAudio: Boolean = false,
    // 音频状态
    var audioStatus: Boolean,
    // 视频状态
    var videoStatus: Boolean,
    // 是否静音视频
    var isMuteVideo: Boolean = false,
    var isSetTeacher: Boolean,
    // 是否可涂鸦
    var isCanDraw: Boolean
) : Serializable
