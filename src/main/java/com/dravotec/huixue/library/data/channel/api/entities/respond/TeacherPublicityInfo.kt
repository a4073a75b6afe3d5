/*
 * Holds one teacher's identifying entry: id, name, avatar and card number.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class TeacherPublicityInfo(
    val teacherId: String = "",
    val name: String = "",
    val avatar: String = "",
    val cardNumber: String = ""
) : Serializable
