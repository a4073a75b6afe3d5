package com.allalix.cp.base.yxrtc

import java.io.Serializable

/**
 * Serves only as a namespace for call-quality snapshots, referenced as YXRTCQosListener.RtcStats
 * and so on; it declares no methods, so implementing it requires nothing. Every nested type is an
 * immutable data class implementing java.io.Serializable, so each field must stay serializable and
 * equality compares all fields. AudioVolume defaults to 0 when built with no argument. All rates,
 * delays and loss values are Int; only the CPU usage fields are Double.
 */
interface YXRTCQosListener{

    /**
     *     Statistics of the current call.
     * @param duration The duration of the current call.
     * @param txBytes The total number of transmitted bytes.
     * @param rxBytes The total number of received bytes.
     * @param txKBitRate The transmission rate of the current network.
     * @param rxKBitRate The reception rate of the current network.
     * @param txAudioKBitRate The current transmission rate of audio.
     * @param rxAudioKBitRate The current reception rate of audio.
     * @param txVideoKBitRate The current transmission rate of video.
     * @param rxVideoKBitRate The current reception rate of video.
     * @param txPacketLossRate The current transmission packet loss rate.
     * @param rxPacketLossRate The current reception packet loss rate.
     * @param userCount The total number of the users
     * @param lastmileDelay The last-mile delay.
     * @param cpuTotalUsage The total CPU usage rate.
     * @param cpuAppUsage The CPU usage rate of the app.
     */
    data class RtcStats( val duration: Int,val txBytes: Int,val rxBytes: Int,val txKBitRate: Int,val rxKBitRate: Int,val txAudioKBitRate: Int,val rxAudioKBitRate: Int,val txVideoKBitRate: Int,val rxVideoKBitRate: Int,val txPacketLossRate: Int,val rxPacketLossRate: Int,val userCount: Int,val lastmileDelay: Int,val cpuTotalUsage: Double,val cpuAppUsage: Double): Serializable;

    /**
     *     The network quality of a user.
     */
    data class NetworkQuality( val uid: Int, val txQuality: Int, val rxQuality: Int): Serializable;

    /**
     *  Statistics of the audio stream from a remote user.
     * @param uid User ID of the remote user.
     * @param quality Audio quality of the remote user.
     * @param networkTransportDelay Network delay.
     * @param jitterBufferDelay Jitter buffer delay at the receiver side.
     * @param audioLossRate Packet loss rate of the audio packet.
     */
    data class RemoteAudioStats(val uid: Int, val quality: Int,val networkTransportDelay: Int, val jitterBufferDelay: Int, val audioLossRate: Int): Serializable;

    /*
    * 远端用户的音频传输统计
    * @param uid: 用户id
    * @param delay: 延迟
    * @param lost: 远端用户的上行音频的丢包率
    * @param rxKBitRate: 收到远端用户的音频的码率
    */
    data class RemoteAudioTransportStats(val uid: Int, val delay: Int, val lost: Int, val rxKBitRate: Int): Serializable

    /*
    * 音量
    * @param volume: 音量
    */
    data class AudioVolume(val volume: Int = 0): Serializable
}
