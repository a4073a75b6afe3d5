/*
 * Serializable resource entry holding a numeric createTime alongside a separate mutable string
 * form of it.
 */
package com.dravotec.huixue.library.data.channel.api

import java.io.Serializable

data class ResourceItem(
        val id: String,
        val fileType: String,
        val type: Int?,
        val url: String,
        val title: String,
        val subject: Int?,
        val grade: Int?,
        val isFavorite: Boolean = false,
        val createTime: Long
        ) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; it
     * starts empty.
     */
    var createTimeString = ""
}
