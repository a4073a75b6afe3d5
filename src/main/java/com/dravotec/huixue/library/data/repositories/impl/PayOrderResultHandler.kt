/*
 * Result hook that replaces null payment-result data with PaymentResultRespond(true). Data that is
 * not null is kept as it is.
 */
package com.dravotec.huixue.library.data.repositories.impl

import com.dravotec.huixue.library.data.channel.api.entities.respond.PaymentResultRespond
import com.dravotec.huixue.library.data.net.core.HxResult

/**
 * 支付返回完成
 */
object PayOrderResultHandler : (HxResult<PaymentResultRespond>) -> Unit {

    override fun invoke(result: HxResult<PaymentResultRespond>) {
        result.data = result.data ?: PaymentResultRespond(true)
    }
}
