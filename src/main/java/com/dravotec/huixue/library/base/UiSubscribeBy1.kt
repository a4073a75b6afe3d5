package com.dravotec.huixue.library.base

import com.allalix.network.YxHttpResult

/**
 * Shared stateless no-op, so a single instance serves every caller.
 */
object UiSubscribeBy1 : (YxHttpResult<Any>) -> Unit {

  override fun invoke(result: YxHttpResult<Any>) {
    // Default handler: ignores the result.
  }
}
