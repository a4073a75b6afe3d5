package com.dravotec

import com.dravotec.huixue.library.data.net.core.HxResult

/**
 * Result callback that discards every HxResult it receives and does nothing.
 */
object JoinRoomOnSuccess : (HxResult<Any>) -> Unit {
    // 忽略结果
    override fun invoke(result: HxResult<Any>) {
    }
}
