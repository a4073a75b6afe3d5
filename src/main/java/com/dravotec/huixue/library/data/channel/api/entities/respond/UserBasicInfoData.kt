/*
 * Serializable user profile record whose defaults give empty strings, sex 0 and grade 1.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class UserBasicInfoData constructor(
    val avatar: String = "",
    val name: String = "",
    val sex: Int = 0,
    val grade: Int = 1,
    val loginAccount: String = ""
) : Serializable
