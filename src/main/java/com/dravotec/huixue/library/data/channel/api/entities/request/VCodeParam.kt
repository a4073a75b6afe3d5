/*
 * Holds the user type and phone for a vCode request, defaulting to zero and an empty string.
 */
package com.dravotec.huixue.library.data.channel.api.entities.request

import java.io.Serializable

data class VCodeParam(
        val userType : Int = 0,
        val phone : String = ""
) : Serializable{

}
