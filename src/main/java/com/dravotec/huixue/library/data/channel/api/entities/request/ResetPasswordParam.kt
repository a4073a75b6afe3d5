/*
 * Carries user type, phone, password and vCode for a password reset; each field defaults to zero
 * or an empty string.
 */
package com.dravotec.huixue.library.data.channel.api.entities.request

import java.io.Serializable

data class ResetPasswordParam(
        val userType : Int = 0,
        val phone : String = "",
        val password : String = "",
        val vCode : String = ""
) : Serializable
