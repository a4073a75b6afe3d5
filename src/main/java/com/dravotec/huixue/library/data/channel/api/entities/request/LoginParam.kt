/*
 * Carries login input as credentials or an hfsToken, together with the user type and device type.
 */
package com.dravotec.huixue.library.data.channel.api.entities.request

import com.dravotec.huixue.library.data.DeviceType
import java.io.Serializable

/**
 * All values are nullable and default to null, except rememberMe, which defaults to true.
 */
data class LoginParam(
        val userType : String? = null,
        val username : String? = null,
        val password : String? = null,
        val hfsToken: String? = null,
        val rememberMe : Boolean = true,
        val deviceType: DeviceType? = null
) : Serializable
