/*
 * Request data with a user type, password, new phone and vCode; all four are required, with no
 * defaults.
 */
package com.dravotec.huixue.library.data.channel.api.entities.request

import java.io.Serializable

data class ChangeTeacherPhoneParam(
        val userType: Int,
        val password: String,
        val newPhone: String,
        val vCode: String) : Serializable
