/*
 * Forwards only the nullable text to onChanged, dropping the three Int arguments.
 */
package com.dravotec.huixue.library.utils.extensions.view

class TxtChangedLambda5(private val onChanged: (CharSequence?) -> Unit) : Function4<CharSequence?, Int, Int, Int, Unit> {
  override fun invoke(s: CharSequence?, p2: Int, p3: Int, p4: Int) {
  onChanged(s)
  }
}
