/*
 * Result hook that replaces null order-details data with a default-constructed OrderDetailsInfo.
 * PayRepository.getOrderDetails passes it to filterResult.
 */
package com.dravotec.huixue.library.data.repositories.impl

import com.dravotec.huixue.library.data.channel.api.entities.respond.OrderDetailsInfo
import com.dravotec.huixue.library.data.net.core.HxResult

/**
 * 更新概要
 */
object OrderDetailsHandler : (HxResult<OrderDetailsInfo>) -> Unit {

    override fun invoke(result: HxResult<OrderDetailsInfo>) {
        result.data = result.data ?: OrderDetailsInfo()
    }
}
