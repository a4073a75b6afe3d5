package com.cydedor.filewr

import java.io.Serializable

/**
 * The app a report comes from.
 */
data class AppInfo(
    var app_id: String = "",
    var app_version: String = "",
    var app_package_id: String = "",
    var sdk_version: String = ""
) : Serializable
