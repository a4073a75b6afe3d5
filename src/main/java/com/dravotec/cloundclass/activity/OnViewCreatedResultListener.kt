/*
 * A result listener that ignores the HxResult it receives and does nothing.
 */
package com.dravotec.cloundclass.activity

import com.dravotec.huixue.library.data.net.core.HxResult

object OnViewCreatedResultListener : (HxResult<Any>) -> Unit {
    override fun invoke(response: HxResult<Any>) {
    }
}
