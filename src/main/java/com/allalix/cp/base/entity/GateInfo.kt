package com.allalix.cp.base.entity

import java.io.Serializable

/**
 * 服务器信息
 * @property gateId String     网关id
 * @property address String    ip:port 网关服务器地址配置 tcp用
 * @property audioAddr String  ip:port 音频网关服务器地址配置 udp用
 */
data class GateInfo(
    val gateId: String,
    val address: String,
    val audioAddr: String
) : Serializable {

    /**
     * 获取服务器Ip
     * @return String
     */
    fun getOriginalIp(): String {
        if (address.isEmpty()) return ""
        val list = address.split(":")
        // The address must hold exactly one colon, so an IPv6 literal or a missing port gives an
        // empty ip.
        if (list.size != 2) return ""
        return list[0]
    }

    /**
     * 指定使用的ip，为空时使用address中的ip
     */
    var ip = ""


    fun ip(): String {
        if (ip.isEmpty()) {
            // An empty ip means there is no override, so the host comes from address.
            return getOriginalIp()
        }
        return ip
    }

    /**
     * 获取服务器Port
     * @return Int
     */
    fun tcpPort(): Int {
        if (address.isEmpty()) return 0
        val list = address.split(":")
        if (list.size != 2) return 0
        // A port that is not a number, as in "host:abc", throws NumberFormatException. "host:8080"
        // gives 8080.
        return list[1].toInt()
    }

    /**
     * 获取服务器Port
     * @return Int
     */
    fun udpPort(): Int {
        if (audioAddr.isEmpty()) return 0
        val list = audioAddr.split(":")
        if (list.size != 2) return 0
        return list[1].toInt()
    }

    override fun toString(): String {
        // This calls both port parsers, so a non-numeric port makes toString throw as well.
        return "[ gateId == $gateId, address == $address, audioAddr == $audioAddr, ip == $ip${" "}, tcpPort == ${tcpPort()}, udpPort == ${udpPort()}]"
    }
}
