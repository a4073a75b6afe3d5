/*
 * Result hook that replaces null study-coin record data with an empty list.
 * PayRepository.getStudyCoinRecords passes it to filterResult.
 */
package com.dravotec.huixue.library.data.repositories.impl

import com.dravotec.huixue.library.data.channel.api.entities.respond.StudyCoinRecord
import com.dravotec.huixue.library.data.net.core.HxResult

/**
 * 获取用户学币流水记录
 */
object StudyCoinRecordHandler : (HxResult<List<StudyCoinRecord>>) -> Unit {

    override fun invoke(result: HxResult<List<StudyCoinRecord>>) {
        result.data = result.data ?: emptyList()
    }
}
