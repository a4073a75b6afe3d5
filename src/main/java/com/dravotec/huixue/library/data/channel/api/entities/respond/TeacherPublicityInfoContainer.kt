/*
 * Pairs a total count with a list of teacher entries; Gson fills info from the JSON key "infos".
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TeacherPublicityInfoContainer(
    val total: Int = 0,
    @SerializedName("infos")
    val info: List<TeacherPublicityInfo> = listOf()
) : Serializable
