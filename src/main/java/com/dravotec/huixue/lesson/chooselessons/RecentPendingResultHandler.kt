/*
 * HxResult callback that ignores the result and always clears the recent pending course with null,
 * showing no toast, unlike the Throwable handler.
 */
package com.dravotec.huixue.lesson.chooselessons

import app.lesson.home.HomePresenterImpl
import com.dravotec.huixue.library.data.channel.api.entities.respond.ClosestSession
import com.dravotec.huixue.library.data.net.core.HxResult

internal class RecentPendingResultHandler(private val presenter : HomePresenterImpl) : (HxResult<@JvmSuppressWildcards List<ClosestSession>>) -> Unit {
  override fun invoke(result : HxResult<List<ClosestSession>>) {
      presenter.view.setRecentPendingCourse(null)
  }
}
