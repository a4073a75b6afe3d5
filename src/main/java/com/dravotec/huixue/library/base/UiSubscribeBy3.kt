/*
 * Splits a YxHttpResult: code 0 sends its data to onNext, and data must then be non-null or the !!
 * throws. Any other code passes the whole result to onFail.
 */
package com.dravotec.huixue.library.base

import com.allalix.network.YxHttpResult

class UiSubscribeBy3<T>(
  private val onNext: (T) -> Unit,
  private val onFail: (YxHttpResult<T>) -> Unit
) : (YxHttpResult<T>) -> Unit {
  override fun invoke(result: YxHttpResult<T>) {
    if (result.code == 0) {
      onNext(result.data!!)
    } else {
      onFail(result)
    }
  }
}
