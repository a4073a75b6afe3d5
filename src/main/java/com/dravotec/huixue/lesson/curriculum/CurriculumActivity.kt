/*
 * Hosts a single CurriculumFragment in a container, colors the status bar, and wires the title
 * bar's right title to jump to today. On a fresh start the fragment is created and added. After
 * recreation, the fragment that the fragment manager restored is reused, so no second copy is
 * added. Clicks reach the fragment through the CurriculumNavigator interface.
 */
package com.dravotec.huixue.lesson.curriculum

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.WindowManager
import app.course.ColorIds
import app.course.LayoutRes2
import app.course.ViewIds
import com.dravotec.huixue.library.base.mvp.BaseActivity
import com.dravotec.base.utils.ext.addFragment
import com.allalix.yxdnaui.YxTitleBar3a
import app.curriculum.CurriculumNavigator

@ContainerOptions(CacheImplementation.NO_CACHE)
class CurriculumActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.activity_curriculum)
        val statusBarColor = ContextCompat.getColor(this, ColorIds.c01)
        // Draw the status bar background ourselves so its color can be set
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // The status bar color only shows once the translucent-status flag is cleared, so both
            // flag changes must come before statusBarColor is set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = statusBarColor
        }
        val fragmentContainer = ViewIds.fragmentContainer
        val fragment: CurriculumFragment? =
                if (savedInstanceState != null)
                    // This lookup runs only after recreation. The nullable cast yields null for an
                    // empty container but throws if the container holds a different fragment type.
                    supportFragmentManager.findFragmentById(fragmentContainer) as CurriculumFragment?
                else
                    null
        val fragmentN = fragment ?: run {
            val curriculumFragment = CurriculumFragment.create()
            addFragment(curriculumFragment, fragmentContainer)
            curriculumFragment
        }
        findViewById<YxTitleBar3a>(ViewIds.afdTitleBar).rightTitleView.setOnClickListener(
                GotoTodayClickListener(fragmentN))
    }
    /**
     * onClick casts without checking, so the fragment must implement CurriculumNavigator. A null
     * or other fragment throws only when the click happens.
     */
    class GotoTodayClickListener(private val fragment: Fragment?) : View.OnClickListener {
        override fun onClick(v: View?) {
            (fragment as CurriculumNavigator).gotoToday()
        }

    }

}
