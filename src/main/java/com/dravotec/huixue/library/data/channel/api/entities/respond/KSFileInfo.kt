package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

/**
 * Both fields are private and have no defaults, so callers must supply them.
 */
data class KSFileInfo(
    private val bucket: String,
    private val objectKey: String
) : Serializable {

    // Object path in the form "/bucket/objectKey"
    override fun toString(): String = "/$bucket/$objectKey"
}
