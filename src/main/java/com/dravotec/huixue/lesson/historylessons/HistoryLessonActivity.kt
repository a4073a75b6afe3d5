/*
 * Shows lesson history by hosting one LessonsFragment in the content container, and closes itself
 * when a LessonEvent is posted on the RxBus. On recreation the fragment manager already holds the
 * restored LessonsFragment, so a new one is added only when none is found.
 */
package com.dravotec.huixue.lesson.historylessons

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import app.course.LayoutRes2
import app.course.ViewIds
import com.dravotec.huixue.library.base.mvp.BaseActivity
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.LessonEvent
import com.dravotec.base.utils.ext.addFragment
import com.dravotec.common.ext.bindLifecycle
import com.allalix.base.subscribeEvent

@ContainerOptions(CacheImplementation.NO_CACHE)
class HistoryLessonActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.activity_historylesson)
        val fm = supportFragmentManager
        val fragments = fm.fragments
        var fragmentAll = ArrayList<LessonsFragment>()
        // This scans every attached fragment by type rather than by the "lessonsFragment" tag, so
        // any LessonsFragment found stops a new one from being added.
        for (fragmentBase in fragments){
            if (fragmentBase is LessonsFragment){
                fragmentAll.add(fragmentBase)
            }
        }
        if (fragmentAll.firstOrNull() == null){
            var frag = LessonsFragment()
            addFragment(frag, ViewIds.content, "lessonsFragment")
        }
        // Close this screen when a lesson event arrives
        RxBus.toObservable(LessonEvent::class.java).subscribeEvent {finish()}.bindLifecycle(this)
    }
}
