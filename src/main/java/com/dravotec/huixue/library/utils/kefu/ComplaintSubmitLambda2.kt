/*
 * Dismisses the dialog on click with no input check; a null dialog does nothing.
 */
package com.dravotec.huixue.library.utils.kefu

import android.content.Context
import android.view.View

class ComplaintSubmitLambda2(private val dialog: ComplaintDialog?, private val contextInlined: Context) : Function1<View, Unit> {
  override fun invoke(it: View) {
  run {
  run {
  dialog?.dismiss()
  }
  }
  }
}
