/*
 * Lazily creates one LessonsFragment on the first getFragment call and returns that same instance
 * afterwards, while refresh does nothing.
 */
package com.dravotec.huixue.pad.replay

import android.content.Context
import android.util.AttributeSet
import com.dravotec.huixue.lesson.historylessons.LessonsFragment
import com.dravotec.huixue.pad.main.DefaultTab

class ReplayTab(context: Context, attr: AttributeSet? = null)  : DefaultTab(context, attr) {

    private val tabFragment: LessonsFragment by lazy { LessonsFragment() }

    override fun getFragment() = tabFragment

    override fun refresh() {
    }
}
