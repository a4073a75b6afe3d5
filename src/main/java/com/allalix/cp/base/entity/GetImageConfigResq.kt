/*
 * Serializable holder for five required strings: host, key, policy, OSSAccessKeyId and signature.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class GetImageConfigResq(
    val host: String,
    val key: String,
    val policy: String,
    val OSSAccessKeyId: String,
    val signature: String,
) : Serializable
