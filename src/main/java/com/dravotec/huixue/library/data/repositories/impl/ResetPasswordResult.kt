/*
 * Fills a null data field of an HxResult<Any> with a placeholder Any(); other data is kept.
 */
package com.dravotec.huixue.library.data.repositories.impl

import com.dravotec.huixue.library.data.net.core.HxResult

object ResetPasswordResult:(HxResult<Any>)->Unit {
    override fun invoke(result: HxResult<Any>) {
        result.data = result.data ?: Any()
    }
}
