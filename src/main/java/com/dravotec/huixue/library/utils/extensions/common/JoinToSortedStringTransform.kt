/*
 * Wraps a caller's (T) -> String lambda as a Function1 and passes each call straight through to
 * it.
 */
package com.dravotec.huixue.library.utils.extensions.common

class JoinToSortedStringTransform<T>(private val transformer: (T) -> String) : Function1<T, String> {
  override fun invoke(p1: T): String {
  return transformer(p1);
  }
}
