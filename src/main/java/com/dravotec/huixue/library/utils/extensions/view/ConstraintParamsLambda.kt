/*
 * Constrains all four edges of a ConstraintLayout child to its parent, which centres the view, or
 * makes it fill the parent along any dimension set to 0dp.
 */
package com.dravotec.huixue.library.utils.extensions.view

import android.support.constraint.ConstraintLayout

object ConstraintParamsLambda : Function1<ConstraintLayout.LayoutParams, Unit> {
  override fun invoke(params: ConstraintLayout.LayoutParams) {
  params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
  params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
  params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
  params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
  }
}
