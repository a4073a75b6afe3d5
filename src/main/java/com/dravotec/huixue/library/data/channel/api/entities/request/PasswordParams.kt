/*
 * Carries an old and a new password, both empty strings by default.
 */
package com.dravotec.huixue.library.data.channel.api.entities.request

import java.io.Serializable

data class PasswordParams(
        val oldPassword : String = "",
        val newPassword : String = ""
) : Serializable
