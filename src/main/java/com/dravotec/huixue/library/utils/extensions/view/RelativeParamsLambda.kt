/*
 * Receives RelativeLayout.LayoutParams and adds no rules, leaving the params exactly as passed.
 */
package com.dravotec.huixue.library.utils.extensions.view

import android.widget.RelativeLayout

// Default no-op params configuration.
object RelativeParamsLambda : Function1<RelativeLayout.LayoutParams, Unit> {
  override fun invoke(p1: RelativeLayout.LayoutParams) {
  
  }
}
