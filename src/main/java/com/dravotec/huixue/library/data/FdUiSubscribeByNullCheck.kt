/*
 * A function object that accepts any YxHttpResult; its invoke body performs no action.
 */
package com.dravotec.huixue.library.data

import com.allalix.network.YxHttpResult

object FdUiSubscribeByNullCheck: (YxHttpResult<*>) -> Unit {
    override fun invoke(result: YxHttpResult<*>) {
    }
}
