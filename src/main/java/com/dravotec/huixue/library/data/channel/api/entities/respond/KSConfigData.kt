/*
 * Serializable response carrying policy, signature, bucket, host and key prefix strings, all
 * defaulting to empty.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class KSConfigData(
    val ak: String = "",
    val policy: String = "",
    val signature: String = "",
    val bucket: String = "",
    val host: String = "",
    val keyPrefix: String = ""
) : Serializable
