/*
 * Discards its nullable text and three Int arguments; any values, including null, are accepted.
 */
package com.dravotec.huixue.library.utils.extensions.view

// Default no-op text callback.
object TxtChangedLambda3 : Function4<CharSequence?, Int, Int, Int, Unit> {
  override fun invoke(p1: CharSequence?, p2: Int, p3: Int, p4: Int) {
  
  }
}
