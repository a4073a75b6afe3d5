/*
 * Runs the home screen. It hosts a tab strip over a view pager of HomeStudyFragment pages, a grade
 * picker, a search entry and pull-to-refresh, and it opens live classes through an ARouter
 * provider. The selected grade lives in RecyclerPoolHolder's session id, and the current tab's id
 * goes out in every HomeRefreshEvent. The spinner stops only after two signals arrive: the
 * presenter's closest-session result and an RxBus HomeFinishRefreshEvent. onActivityCreated must
 * create the presenter and adapter before its closing refreshData(false), because both are used
 * from there on.
 */
package com.dravotec.huixue.lesson.chooselessons

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dravotec.common.ext.bindLifecycle
import com.dravotec.core.util.ext.chooseValue
import com.dravotec.core.util.ext.dismissIfShowing
import com.dravotec.core.util.ext.setFitsSystemWindows
import com.dravotec.core.util.ext.setStatusBarDarkMode
import com.dravotec.core.util.ext.setTransparentStatusBar
import com.dravotec.huixue.lesson.R
import com.dravotec.huixue.lesson.chooselessons.lessonlist.HomeStudyFragment
import com.dravotec.huixue.lesson.chooselessons.search.SearchLessonsActivity
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.AppInfo
import d.a.a.a.m.f.api.label.GradeLevel
import com.dravotec.huixue.library.data.channel.api.entities.respond.ClosestSession
import com.dravotec.huixue.library.data.channel.api.entities.respond.LiveParams
import app.cache.api.UserCacheSource
import app.kodein.config.KodeinHolder
import com.dravotec.huixue.library.router.CloundClassProvider
import app.media.listener.ResultListener
import com.dravotec.huixue.library.utils.time.format.DateFormatter.format as formatDate
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.HomeFinishRefreshEvent
import com.dravotec.huixue.library.utils.rxbus.event.HomeRefreshEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.github.salomonbrys.kodein.instance
import com.allalix.base.subscribeOnEvent
import app.ui.dialog.DialogHelper
import app.lesson.home.HomeAppBarListener
import app.lesson.home.HomeRefreshListener
import app.lesson.home.HomeView
import app.lesson.home.RecyclerPoolHolder
import app.lesson.home.HomePresenter as HomeContractPresenter
import app.lesson.home.HomePresenterImpl as HomePresenter

import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.view_choosegradle.*

import org.jetbrains.anko.find
import org.jetbrains.anko.runOnUiThread

import java.util.Date

/**
 * NO_CACHE turns off the synthetic view cache, so each synthetic property access runs a fresh
 * findViewById on the fragment view.
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class HomeFragment : BaseFragment(), HomeView {
    private lateinit var pagerAdapter: HomeViewPagerAdapter
    /**
     * Inclusive start..end millis of the next pending session. Null means there is no session, and
     * it also stops the timer loop in refreshRunnable.
     */
    private var courseTimeRange: LongRange? = null
    /**
     * Kept in step with the pager by the page-change listener. sendRefreshEvent uses it to index
     * pagerAdapter.title.
     */
    private var vpCurrentPosition = 0
    override lateinit var presenter: HomeContractPresenter

    /**
     * The no-argument Handler binds to the looper of the thread that first reads it. That first
     * read is refreshData, called from onActivityCreated on the main thread.
     */
    private val refreshHandler by lazy { Handler() }
    // Re-posts itself every 30 seconds while a session time range is set
    private val refreshRunnable by lazy {
        object : Runnable {
            override fun run() {
                // The loop ends itself here: once the range is cleared, nothing is re-posted.
                if (courseTimeRange == null) {
                    return
                }

                refreshHandler.postDelayed(this, 1000L * 30)
            }
        }
    }
    @JvmField var refreshEnabled = true
    /**
     * Slot 0 is set when the presenter delivers the closest session, and slot 1 when
     * HomeFinishRefreshEvent arrives. finishRefresh checks both.
     */
    val refreshState by lazy {
        arrayOf(false, false)
    }
    val userSp: UserCacheSource = KodeinHolder.kodein.instance()
    private val deviceInfo: AppInfo = KodeinHolder.kodein.instance()

    companion object {
        // Companion callbacks are shared by every instance, so each newInstance call overwrites
        // them for all existing fragments and pages.
        var toLessonDetailView: (String) -> Unit = {}
        var toSearchView: () -> Unit = {}
        fun newInstance(toLessonDetailView: (String) -> Unit = {}, toSearchView: () -> Unit = {}): HomeFragment {
            this.toLessonDetailView = toLessonDetailView
            this.toSearchView = toSearchView
            return HomeFragment()
        }
    }

    /**
     * serviceProvider 10 selects openCloudClass, which takes customerId, nickname and password.
     * Any other value selects openCloudClassFromHome, which takes userId, viewerName and
     * viewerToken. Both listeners show a toast and dismiss the progress on success and on failure.
     */
    override fun goLiveCourse(liveParams: LiveParams) {
        if (liveParams.serviceProvider == 10) {
            ARouter.getInstance().navigation(CloundClassProvider::class.java).openCloudClass(
                    requireContext(),
                    liveParams.param.roomId,
                    liveParams.param.customerId,
                    "talker",
                    liveParams.param.nickname,
                    liveParams.param.password,
                    liveParams.courseId,
                    liveParams.mtgKey,
                    object : ResultListener {
                        override fun onFailure(errCode: Int, msg: String) {
                            toast(msg)
                            dismissProgress()
                        }

                        override fun onSuccess() {
                                toast("进入课堂成功~")
                                dismissProgress()
                        }
                    }
            )
        } else {
            ARouter.getInstance().navigation(CloundClassProvider::class.java).openCloudClassFromHome(
                    liveParams.param.roomId,
                    liveParams.param.userId,
                    "talker",
                    liveParams.param.viewerName,
                    liveParams.param.viewerToken,
                    liveParams.courseId,
                    liveParams.mtgKey,
                    requireContext(),
                    object : ResultListener {
                        // This branch moves its callbacks onto the UI thread. If the fragment is
                        // detached, context is null and neither the toast nor dismissProgress
                        // runs.
                        override fun onFailure(errCode: Int, msg: String) {
                            context?.runOnUiThread {
                                toast(msg)
                                dismissProgress()
                            }
                        }

                        override fun onSuccess() {
                            context?.runOnUiThread {
                                toast("进入课堂成功！")
                                dismissProgress()
                            }
                        }
                    }
            )
        }

    }

    /**
     * Pending handler messages are always cleared first, so at most one timer loop is live. With
     * forceRefresh true, only the loop restarts, and only if a session range is known; the
     * presenter is not called. With false, the presenter is asked for the recent course and a
     * HomeRefreshEvent with goToHomeRefresh=false is posted.
     */
    fun refreshData(forceRefresh: Boolean) {
        refreshHandler.removeCallbacksAndMessages(null)

        if (forceRefresh) {
            if (courseTimeRange != null) {
                refreshHandler.post(refreshRunnable)
            }
        } else {
            (presenter as HomePresenter).getRecentPendingCourse()

            sendRefreshEvent(false)
        }
    }

    /**
     * Marks the presenter half of the refresh as done and stops the loop. A null session clears
     * the range. A session that already ended returns early and leaves the previous range in
     * place: for example, end 1000 with now 2000. Otherwise the range is stored and the loop
     * restarts.
     */
    override fun setRecentPendingCourse(session: ClosestSession?) {
        refreshState[0] = true
        finishRefresh()
        refreshHandler.removeCallbacksAndMessages(null)

        if (session == null) {
            courseTimeRange = null
        } else if (session.currentSessionEndTime < System.currentTimeMillis()) {
            return
        } else {
            val startDate = Date(session.currentSessionStartTime)
            val endDate = Date(session.currentSessionEndTime)
            session.let {
                "${it.currentSessionNo}" +
                        "${formatDate(startDate, "")}-${formatDate(endDate, "")}" +
                        "${formatDate(startDate, "")}-${formatDate(endDate, "")}"
            }
            courseTimeRange = session.currentSessionStartTime..session.currentSessionEndTime
            refreshHandler.post(refreshRunnable)
        }
    }

    /**
     * Order matters here. The presenter and pagerAdapter are assigned before refreshData(false) at
     * the end, which uses both of them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        updateSystemBars()
        if (!deviceInfo.isPhone()) {
            status_bar_home.setType(0)
        }
        presenter = HomePresenter(this)
        // The -1 or 0 check selects between 11 and the stored grade as the initial session id.
        RecyclerPoolHolder.instance.setSessionId(chooseValue(userSp.getGrade() == -1 || userSp.getGrade() == 0, 11, userSp.getGrade()))

        pagerAdapter = HomeViewPagerAdapter(childFragmentManager)
        homeViewPager.adapter = pagerAdapter
        homeViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                vpCurrentPosition = position
            }
        })
        // Phone and pad layouts each have a pair of views for the grade label, search and tabs.
        // The visible one is bound to tvChooseGrade, tvSearch and tabLayout, so later code works
        // the same on both.
        if (deviceInfo.isPhone()) {
            tv_gradle_xuanke.visibility = View.VISIBLE
            tv_toSearch.visibility = View.VISIBLE
            tv_gradle_xuanke_pad.visibility = View.GONE
            tv_toSearch_pad.visibility = View.GONE
            headview.visibility = View.VISIBLE
            tvChooseGrade = tv_gradle_xuanke
            tvSearch = tv_toSearch
            view_divide_line.visibility = View.GONE
        } else {
            tv_gradle_xuanke.visibility = View.GONE
            tv_toSearch.visibility = View.GONE
            tv_gradle_xuanke_pad.visibility = View.VISIBLE
            tv_toSearch_pad.visibility = View.VISIBLE
            headview.visibility = View.INVISIBLE
            tvChooseGrade = tv_gradle_xuanke_pad
            tvSearch = tv_toSearch_pad
            view_divide_line.visibility = View.VISIBLE
        }
        tabLayout = if (deviceInfo.isPhone()) {
            homeTabLayout.visibility = View.VISIBLE
            homeTabLayout_pad.visibility = View.GONE
            homeTabLayout
        } else {
            homeTabLayout.visibility = View.GONE
            homeTabLayout_pad.visibility = View.VISIBLE
            homeTabLayout_pad
        }
        // setupWithViewPager builds tabs from getPageTitle. The selected tab gets its bold custom
        // view by hand because the listener is added afterwards and does not fire for it.
        tabLayout.setupWithViewPager(homeViewPager)
        var tabTextView = if (deviceInfo.isPhone()) { getCusTabview() } else { getPadCusTabview() }
        with(tabLayout) {

            with(getTabAt(selectedTabPosition)) {
                tabTextView.text = this?.text
                this?.customView = tabTextView
            }
        }
        tabLayout.addOnTabSelectedListener(TabSelectedListener())

        tvChooseGrade.text = GradeLevel.gradeLookup.gradeName(RecyclerPoolHolder.instance.getSessionId())
        // Index 0 opens the grade popup and index 1 opens search. See IndexedClickListener.
        tvChooseGrade.setOnClickListener(IndexedClickListener(0, this))
        tvSearch.setOnClickListener(IndexedClickListener(1, this))
        // bindLifecycle ties the subscription to this fragment so that it does not outlive it.
        RxBus.observe(HomeFinishRefreshEvent::class.java).subscribeOnEvent {
            refreshState[1] = true
            finishRefresh()
        }.bindLifecycle(this)
        with(homeRefreshView) {

            setColorSchemeColors(*resources.getIntArray(R.array.swipeRefreshColors))
            setOnRefreshListener(HomeRefreshListener(this, this@HomeFragment))
        }

        homeAppBarLayout.addOnOffsetChangedListener(HomeAppBarListener(this))
        // Initial load: asks the presenter and posts a non-forced refresh event for the first tab.
        refreshData(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    /**
     * Maps the current session id to its grade view, so 36 returns high2. Ids without a view fall
     * back to primary1.
     */
    fun getGradeView(dialogView: View): TextView = with(dialogView) {
        when (RecyclerPoolHolder.instance.getSessionId()) {
            31 -> high1
            36 -> high2
            37 -> high3
            11 -> primary1
            12 -> primary2
            13 -> primary3
            14 -> primary4
            15 -> primary5
            16 -> primary6
            21 -> middle1
            22 -> middle2
            23 -> middle3
            else -> primary1
        }
    }

    /**
     * Inflated once with no parent and reused each time the dialog is built.
     */
    private val dialogView by lazy {
        LayoutInflater.from(context).inflate(R.layout.view_choosegradle, null, false)
    }
    /**
     * Filled only when chooseGradleDialog is first built; setBgAndColor walks this list.
     */
    private val tabTextViews = ArrayList<TextView>()

    /**
     * The matching view gets the chosen background and every other view gets the selector
     * background.
     */
    private fun setBgAndColor(textView: TextView) {
        for (textView1 in tabTextViews) {
            textView1.apply {
                if (textView1 == textView) {
                    setBackgroundResource(R.drawable.shape_tvbg_choosedgradle)
                    setTextColor(Color.parseColor(""))
                } else {
                    setBackgroundResource(R.drawable.selector_tvbg_choosegradle)
                    setTextColor(R.drawable.selector_tvcolor_choosegradle)
                }
            }
        }
    }

    /**
     * Built lazily on first access. Each grade view's click stores its id, dismisses the dialog,
     * re-highlights the views, copies the text into the label and posts a refresh event with
     * goToHomeRefresh=true.
     */
    private val chooseGradleDialog: Dialog? by lazy {
        DialogHelper.alertDialog(requireActivity()) {
            setDialogTitle("")
            setTitleRightIcon(null)
            with(dialogView) {

                tabTextViews.add(primary1)
                tabTextViews.add(primary2)
                tabTextViews.add(primary3)
                tabTextViews.add(primary4)
                tabTextViews.add(primary5)
                tabTextViews.add(primary6)
                tabTextViews.add(middle1)
                tabTextViews.add(middle2)
                tabTextViews.add(middle3)
                tabTextViews.add(high1)
                tabTextViews.add(high2)
                tabTextViews.add(high3)

                val clickListener = { grade: Int, textView: TextView ->
                    RecyclerPoolHolder.instance.setSessionId(grade)
                    chooseGradleDialog?.dismiss()
                    setBgAndColor(textView)
                    tvChooseGrade.text = textView.text
                    sendRefreshEvent(true)
                }
                // The ids are 11–16 for primary, 21–23 for middle and 31, 36, 37 for high. They
                // must match the table in getGradeView.
                primary1.setOnClickListener { clickListener(11, primary1) }
                primary2.setOnClickListener { clickListener(12, primary2) }
                primary3.setOnClickListener { clickListener(13, primary3) }
                primary4.setOnClickListener { clickListener(14, primary4) }
                primary5.setOnClickListener { clickListener(15, primary5) }
                primary6.setOnClickListener { clickListener(16, primary6) }
                middle1.setOnClickListener { clickListener(21, middle1) }
                middle2.setOnClickListener { clickListener(22, middle2) }
                middle3.setOnClickListener { clickListener(23, middle3) }
                high1.setOnClickListener { clickListener(31, high1) }
                high2.setOnClickListener { clickListener(36, high2) }
                high3.setOnClickListener { clickListener(37, high3) }
                // Highlights the view for the current session id before showing.
                setBgAndColor(getGradeView(this@with))
                setContentView(this@with)
            }
            // The OK button is hidden, so tapping a grade is the only way to choose.
            okButton.visibility = View.GONE
        }.dialog
    }

    /**
     * The callback updates the label, stores the grade as the session id, posts a forced refresh
     * and closes the popup. It can refer to gradeSecPop because it runs only after the lazy value
     * exists.
     */
    private val gradeSecPop: HomeSelectGradlePop by lazy {
        HomeSelectGradlePop(requireContext()) { grade ->
            tvChooseGrade.text = GradeLevel.gradeLookup.gradeName(grade)
            RecyclerPoolHolder.instance.setSessionId(grade)
            sendRefreshEvent(true)
            gradeSecPop.dismissIfShowing()
        }
    }
    /**
     * The three lateinit views are assigned in onActivityCreated. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabLayout: TabLayout

    lateinit var tvChooseGrade: TextView

    lateinit var tvSearch: TextView

    /**
     * Posts the id paired with the current tab. The flag is true after a grade change and false
     * for the initial load.
     */
    fun sendRefreshEvent(goToHomeRefresh: Boolean) {
        RxBus.post(HomeRefreshEvent(pagerAdapter.title[vpCurrentPosition].second, goToHomeRefresh))

    }

    /**
     * A nested class, so it receives the fragment explicitly. Being inside HomeFragment, it can
     * still reach private members such as gradeSecPop and deviceInfo.
     */
    class IndexedClickListener(val index: Int, private val target: HomeFragment) : View.OnClickListener {
        override fun onClick(view: View?) = when (index) {
            0 -> {
                // Highlights the current grade inside the popup, then drops it below the search
                // view.
                with(target.gradeSecPop) {
                    highlightGrade(findGradeView(contentView.find<View>(R.id.parentlayout)))
                    showAsDropDown(target.tvSearch)
                }
            }

            1 -> {
                // Phones open SearchLessonsActivity. Pads call the shared toSearchView callback.
                // The trailing Unit keeps the branch type Unit.
                if (target.deviceInfo.isPhone()) {
                    target.startActivity(Intent(target.context, SearchLessonsActivity::class.java))
                } else {
                    toSearchView.invoke()
                }
                Unit
            }

            else -> {
                // Any index other than 0 or 1 throws.
                throw NullPointerException()
            }
        }

    }

    /**
     * The flag is false on phones and true on pads, and the same flag drives both
     * setFitsSystemWindows and setStatusBarDarkMode.
     */
    fun updateSystemBars() {
        val boolean: Boolean
        val fragmentActivity: FragmentActivity
        if (deviceInfo.isPhone()) {
            boolean = false
            fragmentActivity = requireActivity()
        } else {
            boolean = true
            fragmentActivity = requireActivity()
        }
        setFitsSystemWindows(fragmentActivity, boolean)
        setTransparentStatusBar(requireActivity())
        setStatusBarDarkMode(requireActivity(), boolean)
    }

    /**
     * Counts the true slots and stops the spinner only when both halves are done. For example,
     * [true, false] gives a count of 1, so the spinner keeps going.
     */
    fun finishRefresh() {
        val states = refreshState
        val list = ArrayList<Boolean>()
        states.forEach {
            if (it) {
                list.add(it)
            }
        }
        if (list.size == 2) {
            homeRefreshView.isRefreshing = false
        }
    }

    override fun onDestroyView() {
        // Clears the shared RecyclerView pool before the views are torn down.
        RecyclerPoolHolder.instance.clearPool()
        super.onDestroyView()

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding stops the timer loop. Showing restores the system bars and restarts only the
        // loop; the presenter is not reloaded.
        when (hidden) {
            true -> {
                refreshHandler.removeCallbacksAndMessages(null)
            }
            false -> {
                updateSystemBars()
                refreshData(true)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the loop while paused; onResume restarts it through refreshData(true).
        refreshHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        refreshData(true)
    }

    /**
     * Each of the eleven title pairs holds a page title and an id. That id is passed to its
     * HomeStudyFragment and also sent in refresh events.
     */
    class HomeViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        val title by lazy {
            arrayListOf(
                    Pair("", 101
                    ),
                    Pair("", 2
                    ),
                    Pair("", 3
                    ),
                    Pair("", 1), Pair("", 4
            ),
                    Pair("", 5
                    ),
                    Pair("", 6
                    ),
                    Pair("", 8
                    ),
                    Pair("", 9
                    ),
                    Pair("", 7
                    ),
                    Pair("", 10
                    )
            )
        }

        /**
         * The callback reads toLessonDetailView when a lesson is clicked, so it uses whatever the
         * latest newInstance set.
         */
        override fun getItem(position: Int) = HomeStudyFragment.newInstanceWithCallback(title[position].second){ toLessonDetailView(it)}

        override fun getCount() = title.size

        override fun getPageTitle(position: Int) = title[position].first

        /**
         * Returning null saves no adapter state, so pages are rebuilt through getItem rather than
         * restored.
         */
        override fun saveState(): Parcelable? = null
    }

    fun getCusTabview() = TextView(context).apply {
        gravity = Gravity.CENTER
        // applyDimension in PX units returns 18 unchanged, so the text size is 18sp.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18F, this@HomeFragment.resources.displayMetrics))
        setTextColor(this@HomeFragment.resources.getColor(R.color.c01))
        typeface = Typeface.DEFAULT_BOLD

    }

    fun getPadCusTabview() = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18F, this@HomeFragment.resources.displayMetrics))
        // Same as the phone view except for the color resource.
        setTextColor(this@HomeFragment.resources.getColor(R.color.c13))
        typeface = Typeface.DEFAULT_BOLD
    }

    inner class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        /**
         * Clearing the custom view puts the plain tab text back.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.apply {
                customView = null

            }
        }

        /**
         * A fresh bold view is built on each selection. tab!! throws if the tab is null.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            var tabTextView = if (deviceInfo.isPhone()) { getCusTabview() } else { getPadCusTabview() }
            tab!!.apply {
                tabTextView.text = text
                customView = tabTextView
            }
        }

    }
}
