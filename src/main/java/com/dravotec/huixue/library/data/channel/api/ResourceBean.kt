/*
 * Serializable resource record; Gson maps the JSON keys file_ext and create_time onto fileType and
 * createTime.
 */
package com.dravotec.huixue.library.data.channel.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

/**
 * Callers must pass the six string fields; urls, fileType, createTime and mark fall back to their
 * defaults when omitted.
 */
data class ResourceBean(
        val subject: String,
        val grade: String,
        val id: String,
        val username: String,
        val title: String,
        val url: String,
        val urls: List<String> = listOf(),
        @SerializedName("file_ext")
        val fileType: String = "",
        @SerializedName("create_time")
        val createTime: Date = Date(),
        val mark: Int = 0
        ) : Serializable
