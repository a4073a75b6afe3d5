/*
 * Declares the shared types for an RTC wrapper: enums that map numeric connection states and
 * change reasons to named values, empty marker interfaces for listener roles, and a serializable
 * network-test result with quality labels. Each fromCode lookup falls back to a default instead of
 * failing, so any unknown code still maps to some value.
 */
package com.allalix.cp.base.yxrtc

import java.io.Serializable

interface YxRTC {

    /*--------------------------数据包定义-------------------------*/
    enum class ConnectionState(val code: Int) {
        CONNECTION_STATE_DISCONNECTED(1),
        CONNECTION_STATE_CONNECTING(2),
        CONNECTION_STATE_CONNECTED(3),
        CONNECTION_STATE_RECONNECTING(4),
        CONNECTION_STATE_FAILED(5);

        companion object {
            /**
             * Linear scan over values(): for example, 3 gives CONNECTION_STATE_CONNECTED, while 0
             * or 99 matches nothing and yields DISCONNECTED.
             */
            fun fromCode(code: Int): ConnectionState {
                for (t in values()) {
                    if (t.code == code) {
                        return t
                    }
                }
                return CONNECTION_STATE_DISCONNECTED
            }
        }
    }

    enum class ConnectionReason(val code: Int) {
        CONNECTION_CHANGED_CONNECTING(0),
        CONNECTION_CHANGED_JOIN_SUCCESS(1),
        CONNECTION_CHANGED_INTERRUPTED(2),
        CONNECTION_CHANGED_BANNED_BY_SERVER(3),
        CONNECTION_CHANGED_JOIN_FAILED(4),
        CONNECTION_CHANGED_LEAVE_CHANNEL(5),
        CONNECTION_CHANGED_INVALID_APP_ID(6),
        CONNECTION_CHANGED_INVALID_CHANNEL_NAME(7),
        CONNECTION_CHANGED_INVALID_TOKEN(8),
        CONNECTION_CHANGED_TOKEN_EXPIRED(9),
        CONNECTION_CHANGED_REJECTED_BY_SERVER(10),
        CONNECTION_CHANGED_SETTING_PROXY_SERVER(11),
        CONNECTION_CHANGED_RENEW_TOKEN(12),
        CONNECTION_CHANGED_CLIENT_IP_ADDRESS_CHANGED(13),
        CONNECTION_CHANGED_KEEP_ALIVE_TIMEOUT(14);

        companion object {
            fun fromCode(code: Int): ConnectionReason {
                for (t in values()) {
                    if (t.code == code) {
                        return t
                    }
                }
                // Unmatched codes such as -1 or 15 map to LEAVE_CHANNEL rather than producing null
                // or an exception.
                return CONNECTION_CHANGED_LEAVE_CHANNEL
            }
        }
    }

    /*--------------------------监听回调部分-------------------------*/
    interface Observer

    interface Callback

    interface Listener

    interface NetworkQualityListener

    interface FirstFrameListener

    interface AudioListener

    interface EventListener

    /*--------------------------流程、生命周期控制部分-------------------------*/
    interface TransportStatsListener

    interface LastmileListener

    /**
     * The defaults describe a result with no data: loss rates of -1 stay distinguishable from a
     * measured 0, and state starts as UNKNOWN.
     */
    data class NetworkTestResult(
        val state: NetQualityDetailState = NetQualityDetailState.UNKNOWN,
        /* 网络延迟 */
        val rtt: Int = 0,
        /* 上行网络丢包率 */
        val upPacketLossRate: Int = -1,
        val upJitter: Int = 0,
        val upAvailableBandwidth: Int = 0,
        val downPacketLossRate: Int = -1,
        val downJitter: Int = 0,
        val downAvailableBandwidth: Int = 0,
    ) : Serializable

    /**
     * Each constant carries a Chinese display message in msg.
     */
    enum class NetQualityDetailState(val msg: String) {
        UNKNOWN("未知"),
        INCOMPLETE_NO_BWE("未检测带宽"),
        COMPLETE("完成")
    }

    /**
     * UNKNOWN and NONE share the same message, so the text alone cannot tell them apart.
     */
    enum class NetQualityState(val msg: String) {
        UNKNOWN("检测失败，建议重新检测"),
        NONE("检测失败，建议重新检测"),
        VERY_BAD("很差，建议优化后上课"),
        BAD("较差，建议优化后上课"),
        NORMAL("一般"),
        GOOD("很好"),
        VERY_GOOD("非常好")
    }
}
