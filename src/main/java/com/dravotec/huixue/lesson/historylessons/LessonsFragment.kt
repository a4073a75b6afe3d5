/*
 * Hosts the history-lesson screen, where a title bar's two-part switch chooses which of two lazily
 * created HistoryLessonFragment instances fills the frameLayoutlesson container, starting with the
 * one built with 1003. Replays are pushed into the same container through the child back stack. A
 * back stack listener shows the title bar only while a HistoryLessonFragment is in that container,
 * so the bar hides during playback and comes back after back is pressed.
 */
package com.dravotec.huixue.lesson.historylessons

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravotec.huixue.lesson.R
import com.dravotec.huixue.lesson.playback.CoursePlaybackFragment
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.AppInfo
import app.kodein.config.KodeinHolder
import com.dravotec.huixue.library.data.channel.api.entities.respond.ReplayParams
import com.github.salomonbrys.kodein.instance
import app.replay.ui.toast.CommonUtils
import com.dravotec.base.utils.ext.addChildFragmentWithBackStack
import kotlinx.android.synthetic.main.fragment_lessons.*

@ContainerOptions(CacheImplementation.NO_CACHE)
class LessonsFragment : BaseFragment() {

    // Built only on first access, so each tab's fragment is created once and reused on every later
    // switch.
    private val fragment1v1 by lazy {
        HistoryLessonFragment.newInstance(1002)
    }
    private val fragmentClass: HistoryLessonFragment by lazy {
        HistoryLessonFragment.newInstance(1003)
    }


    // Resolved from the Kodein container when the fragment is constructed; it is used here only
    // for isPhone.
    private val featureToggle: AppInfo = KodeinHolder.kodein.instance()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_lessons, container, false)
    }

    // Because the playback is added with a back stack entry, pressing back pops it and returns to
    // the list, which fires the listener below.
    override fun gotoCoursePlayBack(params: ReplayParams) {
        addChildFragmentWithBackStack(CoursePlaybackFragment.newInstance(params),
                R.id.frameLayoutlesson,
                CoursePlaybackFragment::class.java.simpleName)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        historylessonTitle.getRightTitleView().visibility = View.GONE
        // The left icon only appears when isPhone is true.
        historylessonTitle.leftIconView.visibility = if (featureToggle.isPhone()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        historylessonTitle.yxSwitchButton.setLeftPartText("班课")
        historylessonTitle.yxSwitchButton.setRightPartText("1对1")
        // isClassOnly true selects the left part, mapped to fragmentClass; false shows
        // fragment1v1.
        historylessonTitle.yxSwitchButton.buttonClickListener = { isClassOnly ->
            CommonUtils.showTabFragment(this, if (isClassOnly) fragmentClass else fragment1v1, R.id.frameLayoutlesson)
        }
        CommonUtils.showTabFragment(this, fragmentClass, R.id.frameLayoutlesson)
        childFragmentManager.addOnBackStackChangedListener {
            // 标题栏只在课程列表页显示
            if (childFragmentManager.findFragmentById(R.id.frameLayoutlesson) is HistoryLessonFragment) {
                historylessonTitle.visibility = View.VISIBLE
            } else {
                historylessonTitle.visibility = View.GONE
            }
        }
    }
}
