/*
 * A tab whose content is one lazily created CurriculumPadFragment.
 */
package com.dravotec.huixue.pad.learn

import android.content.Context
import android.util.AttributeSet
import com.dravotec.huixue.pad.main.DefaultTab

class LearnTab(context: Context, attrs: AttributeSet? = null) : DefaultTab(context, attrs) {
    /**
     * Created on first access, then the same instance is returned.
     */
    private val tabFragment: CurriculumPadFragment by lazy {
        CurriculumPadFragment()
    }

    override fun getFragment() = tabFragment

    override fun refresh() {

    }
}
