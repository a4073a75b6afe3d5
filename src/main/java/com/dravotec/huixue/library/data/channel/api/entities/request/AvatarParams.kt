/*
 * Request body holding a single avatar string, empty by default, and Java-serializable.
 */
package com.dravotec.huixue.library.data.channel.api.entities.request

import java.io.Serializable

data class AvatarParams(val avatar: String = "") : Serializable
