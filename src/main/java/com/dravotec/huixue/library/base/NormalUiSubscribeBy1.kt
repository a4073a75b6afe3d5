/*
 * Wraps an error callback as a function object and forwards each Throwable unchanged.
 */
package com.dravotec.huixue.library.base

class NormalUiSubscribeBy1(val onError: (Throwable) -> Unit) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    onError(e)
  }
}
