package com.cydedor.filewr

import java.io.Serializable

/**
 * The device, its system and its network.
 */
data class DeviceInfo(
    var base_info: DeviceBaseInfo = DeviceBaseInfo(),
    var os: OSInfo = OSInfo(),
    var network: NetWorkInfo = NetWorkInfo()
) : Serializable
