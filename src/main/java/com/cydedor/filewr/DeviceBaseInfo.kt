package com.cydedor.filewr

import java.io.Serializable

/**
 * The device itself; screen sizes are in pixels.
 */
data class DeviceBaseInfo(
    var device_id: String = "",
    var device_type: String = "",
    var device_brand: String = "",
    var device_model: String = "",
    var screen_width: Int = 0,
    var screen_height: Int = 0
) : Serializable
