/*
 * Routes an HxResult by code: 0 hands its data to onNext, and any other code hands the whole
 * result to onFail.
 */
package com.dravotec.huixue.library.data

import com.dravotec.huixue.library.data.net.core.HxResult

class FdUiSubscribeByHandler<T>(val onNext: (T) -> Unit, val onFail: (HxResult<T>) -> Unit) : (HxResult<T>) -> Unit {
    override fun invoke(result: HxResult<T>) {
        when (result.code) {
            // The !! throws if a code-0 result carries null data.
            0 -> onNext(result.data!!)
            else -> onFail(result)
        }
    }
}
