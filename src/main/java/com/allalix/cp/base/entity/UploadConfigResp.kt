/*
 * Serializable upload settings; every field has a default (empty strings, or -1 for
 * success_action_status), so any field can be omitted.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class UploadConfigResp(
    val host: String = "",
    val key: String = "",
    val policy: String = "",
    val OSSAccessKeyId: String = "",
    val success_action_status: Int = -1,
    val callback: String = "",
    val signature: String = ""
) : Serializable
