/*
 * Request data naming a good by an integer type and a string number, both required.
 */
package com.dravotec.huixue.library.data.channel.api.entities.request

import java.io.Serializable

data class CreateOrderParam(
        val goodType: Int,
        val goodNo: String
) : Serializable
