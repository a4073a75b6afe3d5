package com.dravotec.huixue.library.data

import com.dravotec.huixue.library.data.net.core.HxResult

/**
 * A function object that accepts any HxResult; its invoke body performs no action.
 */
object FilterMapNullCheck : (HxResult<*>) -> Unit {
    override fun invoke(result: HxResult<*>) {

    }
}
