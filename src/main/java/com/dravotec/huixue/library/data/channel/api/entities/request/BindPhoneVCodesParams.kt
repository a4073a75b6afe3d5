/*
 * Request body carrying one phone string, empty by default, and Java-serializable.
 */
package com.dravotec.huixue.library.data.channel.api.entities.request

import java.io.Serializable

data class BindPhoneVCodesParams(
        val phone: String= ""
) : Serializable
