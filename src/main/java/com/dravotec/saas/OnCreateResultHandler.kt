/*
 * Singleton HxResult callback whose invoke ignores the result and returns.
 */
package com.dravotec.saas

import com.dravotec.huixue.library.data.net.core.HxResult

object OnCreateResultHandler : ((HxResult<Any>) -> Unit) { override fun invoke(it: HxResult<Any>) {} }
