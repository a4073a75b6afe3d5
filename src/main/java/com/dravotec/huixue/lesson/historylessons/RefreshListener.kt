/*
 * Handles a pull-to-refresh by re-enabling the layout, having the fragment post a new lesson
 * search refresh event, and showing its refresh indicator.
 */
package com.dravotec.huixue.lesson.historylessons

import android.support.v4.widget.SwipeRefreshLayout
import com.dravotec.huixue.library.widget.ContentSwipeRefreshLayout

class RefreshListener(val layout: ContentSwipeRefreshLayout, val fragment: HistoryLessonFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        layout.isEnabled = true
        fragment.postRefreshEvent()
        fragment.showRefresh()
    }
}
