/*
 * Receives LinearLayout.LayoutParams and changes nothing, leaving weight, gravity and margins as
 * they were.
 */
package com.dravotec.huixue.library.utils.extensions.view

import android.widget.LinearLayout

// Default no-op params configuration.
object LinearParamsLambda : Function1<LinearLayout.LayoutParams, Unit> {
  override fun invoke(p1: LinearLayout.LayoutParams) {
  
  }
}
