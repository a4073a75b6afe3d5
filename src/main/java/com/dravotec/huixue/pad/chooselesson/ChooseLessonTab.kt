/*
 * Tab that hands out the lesson-choosing fragment, created lazily on first use and returned on
 * every later getFragment call.
 */
package com.dravotec.huixue.pad.chooselesson

import android.content.Context
import android.util.AttributeSet
import com.dravotec.huixue.pad.main.DefaultTab

class ChooseLessonTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : DefaultTab(context, attrs) {

  private val tabFragment: ChooseLessonPadFragment by lazy { ChooseLessonPadFragment() }

  override fun getFragment() = tabFragment

  /**
   * Left empty, so refreshing does nothing.
   */
  override fun refresh() {
  }
}
