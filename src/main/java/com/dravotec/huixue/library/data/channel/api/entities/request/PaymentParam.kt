/*
 * Carries payment input as a channel code, a terminal code and an IP address.
 */
package com.dravotec.huixue.library.data.channel.api.entities.request

import java.io.Serializable

/**
 * No property has a default, so callers must supply all three values.
 */
data class PaymentParam(
        /**
         * 支付渠道
         */
        val payThrough : Int,
        /**
         * 支付终端
         */
        val deviceType : Int,
        /**
         * ip地址
         */
        val ip : String
) : Serializable
