/*
 * Describes a student by id, name and avatar, each defaulting to empty.
 */
package com.dravotec.huixue.library.data.channel.api.entities.respond

import java.io.Serializable

data class StudentInfo(
        val id: String = "",
        val name: String = "",
        val avatar: String = "") : Serializable
