/*
 * Login response data, with every field defaulting to an empty string.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills afdUsername from the JSON key username; other fields use their own names as keys.
 */
data class LoginData(
    val id: String = "",
    val sid: String = "",
    @SerializedName("username")
    val afdUsername: String = "",
    val name: String = "",
    val avatar: String = "",
    val token: String = ""
) : Serializable
