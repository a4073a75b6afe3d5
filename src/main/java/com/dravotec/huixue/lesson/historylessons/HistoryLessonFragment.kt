/*
 * Shows a swipe-to-refresh tab pager of lesson lists, one tab per subject, for either the
 * one-on-one or the class lesson type passed in its arguments. On activity creation it builds a
 * presenter, requests subjects and posts a lesson search refresh event over RxBus. The
 * onGetSubject callback then fills the matching subject list, with "全部" as the first entry, and
 * rebuilds the pager. The refresh spinner stops only after subject loading and a
 * SearchLessonFinishEvent have both set their refreshState flag to true.
 */
package com.dravotec.huixue.lesson.historylessons

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.kodein.config.KodeinHolder
import app.mvp.activity.SwipeRefreshHelper
import lib.mvp.RefreshDelegate
import com.dravotec.common.ext.bindLifecycle
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.data.AppInfo
import com.dravotec.huixue.lesson.R
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.respond.ReplayParams
import com.dravotec.huixue.library.utils.rxbus.event.SearchLessonFinishEvent
import com.dravotec.huixue.library.utils.rxbus.event.SearchLessonRefreshEvent
import com.dravotec.huixue.library.widget.ContentSwipeRefreshLayout
import com.dravotec.huixue.lesson.historylessons.lessonlist.LessonsListFragment
import com.dravotec.huixue.lesson.historylessons.lessonlist.pad.LessonListPadFragment
import com.github.salomonbrys.kodein.instance
import com.allalix.base.subscribeWithStubs
import android.support.design.widget.TabLayout
import app.subject.SubjectPresenter
import app.subject.SubjectView
import app.subject.SubjectPresenterImpl as HistoryLessonPresenter

@ContainerOptions(CacheImplementation.NO_CACHE)
class HistoryLessonFragment : BaseFragment(), SubjectView {
    /**
     * Index of the selected tab, set by the page change listener and used to pick currentSubject.
     */
    var pageIndex: Int = 0;
    /**
     * Subject sent with refresh events; null means no subject filter, which is also what selecting
     * the "全部" tab produces.
     */
    private var currentSubject: String? = null
    // 1002 selects the one-on-one subject list, any other type the class subject list
    var lessonType = 1003
    /**
     * Tab titles used when lessonType is 1002; once onGetSubject fills it, index 0 is always "全部".
     */
    private var subjects1v1List = arrayListOf<String>()
    /**
     * Tab titles used for every other lessonType, filled the same way as subjects1v1List.
     */
    private var subjectsClassList = arrayListOf<String>()
    private val appInfo: AppInfo = KodeinHolder.kodein.instance()

    override lateinit var presenter: SubjectPresenter
    // [0]: subjects loaded, [1]: lesson search finished
    val refreshState: Array<Boolean> by lazy {
        arrayOf(false, false)
    }

    companion object {

        const val HISTORY_LESSON_TYPE = "HISTORY_LESSON_TYPE"
        /**
         * Stores the lesson type in the arguments bundle, and onActivityCreated reads it back into
         * lessonType.
         */
        fun newInstance(lessonType: Int): HistoryLessonFragment {
            var fragment = HistoryLessonFragment()
            val bundle = Bundle()
            bundle.putInt(HISTORY_LESSON_TYPE, lessonType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_historylesson, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bundle.getInt returns 0 when the key is absent, and 0 takes the class subject branch
        // because it is not 1002.
        arguments?.apply {
            lessonType = getInt(HISTORY_LESSON_TYPE)
        }

        requireView().findViewById<ContentSwipeRefreshLayout>(R.id.refreshLesson).apply {
            setOnRefreshListener {
                setRefreshing(true)
                loadSubjects()
                postRefreshEvent()
            }
            setOnRefreshListener(RefreshListener(this, this@HistoryLessonFragment))
            refreshDelegate = SwipeRefreshHelper(this)
        }

        // The presenter has to exist before loadSubjects calls it below.
        presenter = HistoryLessonPresenter(this, lessonType)

        //搜索结束
        RxBus.toObservable(SearchLessonFinishEvent::class.java)
                .subscribeWithStubs(onSuccess = {
                    refreshState[1] = true
                    finishRefresh()
                })
                .bindLifecycle(this)

        // Startup order: mark subjects as pending, post a search with the initial null subject,
        // then show the spinner.
        loadSubjects()

        postRefreshEvent()
        showRefresh()
    }

    /**
     * Clears the subjects-loaded flag, so finishRefresh keeps the spinner running until
     * onGetSubject sets the flag again.
     */
    fun loadSubjects() {
        refreshState[0] = false
        presenter.getSubject()
    }

    /**
     * Keeps only the true flags, and the spinner stops only when both remain (size 2), so the
     * later of subject loading and search finishing ends the refresh.
     */
    override fun finishRefresh() {
        refreshState.filter { return@filter it == true }.apply {
            if (size == 2) {
                requireView().findViewById<ContentSwipeRefreshLayout>(R.id.refreshLesson).setRefreshing(false)
            }
        }
    }

    override lateinit var refreshDelegate: RefreshDelegate

    /**
     * Each call rebuilds the list for the current type and sets a new adapter, which recreates
     * every tab; for example, subjects ["A","B"] give the tabs "全部", "A", "B".
     */
    override fun onGetSubject(subjects: List<String>) {
        refreshState[0] = true
        if (lessonType == 1002) {
            subjects1v1List.clear()
            subjects1v1List.add("全部")
            subjects1v1List.addAll(subjects)
        } else {
            subjectsClassList.clear()
            subjectsClassList.add("全部")
            subjectsClassList.addAll(subjects)
        }

        requireView().findViewById<ViewPager>(R.id.lessonviewpager).adapter = SubjectPagerAdapter(childFragmentManager)
        // setupWithViewPager takes the tab labels from the adapter's getPageTitle.
        requireView().findViewById<TabLayout>(R.id.lessontablayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.lessonviewpager))

        requireView().findViewById<ViewPager>(R.id.lessonviewpager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Selecting tab 0 sets currentSubject to "全部", and postRefreshEvent then turns
                // that into null.
                pageIndex = position
                currentSubject = if (lessonType == 1002) {
                    subjects1v1List[pageIndex]
                } else {
                    subjectsClassList[pageIndex]
                }
                postRefreshEvent()
            }
        })
    }


    /**
     * Resets the search-finished flag before posting, so the spinner waits for the next
     * SearchLessonFinishEvent; subscribers receive the lesson type and the subject.
     */
    fun postRefreshEvent() {
        refreshState[1] = false

        if (currentSubject == "全部") {
            currentSubject = null
        }

        RxBus.post(SearchLessonRefreshEvent(lessonType, currentSubject))
    }

    /**
     * Every method picks its list by lessonType in the same way, so a given position maps to the
     * same subject for the count, the title and the page.
     */
    inner class SubjectPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // Phones get LessonsListFragment and other devices get LessonListPadFragment, each
            // built with the tab's subject, including "全部".
            return if (appInfo.isPhone()) {
                LessonsListFragment.newInstance(lessonType,
                        if (lessonType == 1002) subjects1v1List[position] else subjectsClassList[position])
            } else {
                LessonListPadFragment.newInstance(lessonType,
                        if (lessonType == 1002) subjects1v1List[position] else subjectsClassList[position])
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            if (lessonType == 1002) {
                return subjects1v1List[position]
            } else {
                return subjectsClassList[position]
            }
        }

        override fun getCount(): Int {
            if (lessonType == 1002) {
                return subjects1v1List.size
            } else
                return subjectsClassList.size
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Passes playback navigation up to the parent fragment; nothing happens if the parent is not a
     * BaseFragment.
     */
    override fun gotoCoursePlayBack(params: ReplayParams) {
        (parentFragment as? BaseFragment)?.gotoCoursePlayBack(params)
    }
}
