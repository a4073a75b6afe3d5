/*
 * Takes a nullable Editable and neither reads nor edits it.
 */
package com.dravotec.huixue.library.utils.extensions.view

import android.text.Editable

// Default no-op text callback.
object TxtChangedLambda2 : Function1<Editable?, Unit> {
  override fun invoke(p1: Editable?) {
  
  }
}
