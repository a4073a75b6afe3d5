package com.cydedor.filewr

import java.io.Serializable

/**
 * The body of a user-data upload: who, on which app and device, and where.
 */
data class RequestBodyBaseInfoBean(
    var key: String = "",
    var uuid: String = "",
    var user_id: String = "",
    var sessionId: String = "",
    var app_info: AppInfo = AppInfo(),
    var user_info: UserInfo = UserInfo(),
    var location: LocationInfo = LocationInfo(),
    var device: DeviceInfo = DeviceInfo()
) : Serializable
