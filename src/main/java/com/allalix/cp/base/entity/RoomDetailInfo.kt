/*
 * Serializable room details in which all five fields are nullable, so each may be absent.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

data class RoomDetailInfo(
    val roomName: String?,
    val classType: LianmaiModel?,
    val videoMode: MediaModel?,
    val roomDesc: String?,
    val language: Language?
) : Serializable
