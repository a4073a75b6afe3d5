/*
 * Carries registration input: phone, password, vCode, user type, grade, student name, auto-login
 * flag and device type.
 */
package com.dravotec.huixue.library.data.channel.api.entities.request

import com.dravotec.huixue.library.data.DeviceType
import java.io.Serializable

/**
 * Only phone, password and vCode must be passed; numeric fields default to 0 and autoLogin to
 * false.
 */
data class RegisterParam(
        val userType : Int = 0,
        val phone : String,
        val grade : Int = 0,
        val password : String,
        val vCode : String,
        val studentName : String = "",
        val autoLogin : Boolean = false,
        val deviceType: DeviceType? = null
) : Serializable
