/*
 * Result hook for order creation whose invoke leaves the result unchanged, unlike the other
 * handlers here, which fill in null data.
 */
package com.dravotec.huixue.library.data.repositories.impl

import com.dravotec.huixue.library.data.channel.api.entities.respond.CreateOrderRespond
import com.dravotec.huixue.library.data.net.core.HxResult

/**
 * 创建订单
 */
object CreateOrderResultHandler : (HxResult<CreateOrderRespond>) -> Unit {

    override fun invoke(result: HxResult<CreateOrderRespond>) {
    }
}
