/*
 * Serializable record of operating system name and version, both defaulting to empty strings.
 */
package com.cydedor.filewr

import java.io.Serializable

data class OSInfo(
    var os_name:String="",
    var os_version:String=""
):Serializable
