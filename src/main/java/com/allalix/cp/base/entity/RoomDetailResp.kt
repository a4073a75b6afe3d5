/*
 * Carries a room's details as one immutable, Serializable value.
 */
package com.allalix.cp.base.entity

import java.io.Serializable

/**
 * Only allowChat has a default (true), and only live and isFollow may be null.
 */
data class RoomDetailResp(
    val name: String,
    val desc: String,
    val status: Int,
    val classType: LianmaiModel,
    val live: LiveParams?,
    val videoMode: MediaModel,
    val isFollow: String?,
    val maxUsers: Int,
    val allowChat: Boolean = true,
    val allowAudio: Boolean,
    val allowSpeak: Boolean,
) : Serializable
