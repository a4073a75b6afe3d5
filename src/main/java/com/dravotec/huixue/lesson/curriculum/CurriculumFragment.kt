/*
 * Shows a lesson calendar with the chosen day's lessons, or a login prompt when no user id is
 * stored. setupLoggedInView must run before the presenter, adapter or current month are used. It
 * creates the presenter, wires the calendar and list, and sets isLoggedIn. The presenter reports
 * back through addLessonsOfMonth, showLessons and showEmptyView. Each month's lessons are kept in
 * lessonsByMonth, and their daily counts are drawn on the calendar. Lesson buttons lead to live
 * class entry, replay or a toast. While resumed and logged in, a main-thread handler rebinds the
 * list every 30 seconds.
 */
package com.dravotec.huixue.lesson.curriculum

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.dravotec.huixue.lesson.historylessons.HistoryLessonActivity
import com.dravotec.huixue.lesson.historylessons.reportpage.ReportPageActivity
import com.dravotec.huixue.lesson.playback.PlaybackDispatcher
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.respond.LiveParams
import com.dravotec.huixue.library.data.channel.api.entities.respond.ReplayParams
import com.dravotec.huixue.library.data.channel.api.entities.respond.TableLessonInfo
import com.dravotec.huixue.library.data.channel.cache.impl.UserSpImpl
import com.dravotec.huixue.library.router.CloundClassProvider
import com.dravotec.huixue.library.router.LessonProvider
import com.dravotec.huixue.library.utils.rxbus.event.CourseIdEvent
import com.dravotec.huixue.study.curriculum.CurriculumAdapter
import com.dravotec.huixue.study.curriculum.CurriculumPresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.salomonbrys.kodein.instance
import com.allalix.base.subscribeSafely
import com.allalix.calendar.YearMonth
import com.allalix.calendar.YearMonthDay

import com.dravotec.common.ext.bindLifecycle
import app.base.ext.buildSpannable
import com.dravotec.base.utils.ext.getFragmentColor
import com.dravotec.core.util.ext.setFitsSystemWindows
import com.dravotec.core.util.ext.setStatusBarDarkMode
import com.dravotec.core.util.ext.setTransparentStatusBar
import com.dravotec.huixue.library.data.AppInfo
import app.cache.api.UserCacheSource
import app.kodein.config.KodeinHolder
import app.media.listener.ResultListener
import app.mvp.activity.SwipeRefreshHelper
import com.dravotec.huixue.library.utils.rxbus.RxBus
import app.huixue.core.lesson.R
import app.curriculum.CurriculumNavigator
import app.curriculum.CurriculumContractPresenter
import app.curriculum.CurriculumView
import app.curriculum.LiveCourseClickListener
import app.curriculum.PhoneUserClickListener
import app.ui.ids2.CalendarUtilsKt.toYearMonth
import app.ui.ids2.CalendarUtilsKt.today
import app.ui.ids2.CalendarUtilsKt.currentMonth
import app.common.permission.Permissions as PermissionRequester
import lib.mvp.RefreshDelegate

import kotlinx.android.synthetic.main.fragment_curriculum_huixue.*

import org.jetbrains.anko.runOnUiThread

/**
 * NO_CACHE makes every synthetic view property access look the view up again instead of using a
 * per-fragment cache.
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class CurriculumFragment : BaseFragment(), CurriculumView, CurriculumNavigator {

    companion object {
        /**
         * Held in the companion, so it is shared by every instance. newInstance overwrites it,
         * while create() keeps whatever was last set, which starts as a no-op.
         */
        private var gotoPlayBack: (params: ReplayParams) -> Unit = {}

        fun newInstance(onclick: (params: ReplayParams) -> Unit): CurriculumFragment {
            gotoPlayBack = onclick
            return CurriculumFragment()
        }
        fun create(): CurriculumFragment {
            return CurriculumFragment()
        }
    }

    /**
     * Assigned only in setupLoggedInView; showLessons, showEmptyView and the refresh runnable need
     * it to exist first.
     */
    private lateinit var curriculumAdapter: BaseQuickAdapter<TableLessonInfo, BaseViewHolder>

    /**
     * Shows a progress dialog and opens a live class with the "talker" role. Provider 10 uses
     * openCloudClass with customer id, nickname and password. Any other provider uses
     * openCloudClassFromHome with user id, viewer name and viewer token. Both result callbacks
     * toast and dismiss the progress.
     */
    override fun goLiveCourse(liveParams: LiveParams) {
        showProgress("正在进入课堂")
        when (liveParams.serviceProvider) {
            10 -> {
                ARouter.getInstance().navigation(CloundClassProvider::class.java)
                    .openCloudClass(
                        requireContext(),
                        liveParams.param.roomId,
                        liveParams.param.customerId,
                        "talker",
                        liveParams.param.nickname,
                        liveParams.param.password,
                        liveParams.courseId,
                        liveParams.mtgKey,
                        object : ResultListener {
                            override fun onFailure(code: Int, msg: String) {
                                toast(msg)
                                dismissProgress()
                            }

                            override fun onSuccess() {
                                toast("进入课堂成功~")
                                dismissProgress()
                            }

                        })
            }
            else -> {
                ARouter.getInstance().navigation(CloundClassProvider::class.java)
                    .openCloudClassFromHome(
                        liveParams.param.roomId,
                        liveParams.param.userId,
                        "talker",
                        liveParams.param.viewerName,
                        liveParams.param.viewerToken,
                        liveParams.courseId,
                        liveParams.mtgKey,
                        requireContext(),
                        object : ResultListener {
                            override fun onFailure(code: Int, msg: String) {
                                // These callbacks hop to the UI thread through the context. If the
                                // fragment has no context at that point, neither the toast nor
                                // dismissProgress runs.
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

                        })
            }
        }
    }
    /**
     * Forwards to the companion callback, so the behaviour depends on which newInstance call last
     * set it.
     */
    override fun gotoCoursePlayBack(params: ReplayParams) {
        gotoPlayBack(params)
    }

    /**
     * Removing all pending callbacks before posting keeps exactly one refresh loop alive across
     * repeated resumes. The posted runnable runs after this method returns. By then
     * setupLoggedInView below has set isLoggedIn, so the first run already sees true.
     */
    override fun onResume() {
        super.onResume()
        if ((userSp as UserSpImpl).hasUserId()) {
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.post(refreshRunnable)

            // Covers a user who logged in after the view was built: the logged-in view is built
            // here and today's lessons are shown.
            if (!isLoggedIn) {
                setupLoggedInView()

                (presenter as CurriculumPresenter).run {
                    with(today()) {
                        selectedDay = this
                        showLessonsOfDay(this)
                    }
                }
            }
        }
    }

    /**
     * Stops the 30-second loop; onResume restarts it.
     */
    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_curriculum_huixue, container, false)

    /**
     * Re-applies the status bar setup whenever the fragment becomes visible again. The phone
     * branch makes content draw under a transparent bar. The other branch fits system windows and
     * turns on dark mode.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (defaultLayoutMode.isPhone()) {
                setFitsSystemWindows(requireActivity(), false)
                setTransparentStatusBar(requireActivity())
            } else {
                setFitsSystemWindows(requireActivity(), true)
                setTransparentStatusBar(requireActivity())
                setStatusBarDarkMode(requireActivity(), true)
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // On non-phone layouts the header and title bar are hidden as well.
        if (defaultLayoutMode.isPhone()) {
            setFitsSystemWindows(requireActivity(), false)
            setTransparentStatusBar(requireActivity())
            setStatusBarDarkMode(requireActivity(), false)
        } else {
            setFitsSystemWindows(requireActivity(), true)
            setTransparentStatusBar(requireActivity())
            setStatusBarDarkMode(requireActivity(), true)
            headview.visibility = View.GONE
            titlelayout.visibility = View.GONE
            status_bar_view.setType(0)
        }

        // Phone calendars start with initExpend false, while other layouts cannot expand at all.
        if (defaultLayoutMode.isPhone()) {
            with(calendarView) {
                initExpend = false
            }
        } else {
            with(calendarView) {
                canExpend = false
            }
        }

        with(refreshLayout) {
            // currentYearMonth is lateinit and set only in setupLoggedInView. Refresh is turned
            // off in the logged-out branch below, so this should only fire after login.
            setOnRefreshListener { (presenter as CurriculumPresenter).getMonthlyLessons(currentYearMonth, true) }
            // Must be assigned before setupLoggedInView or the logged-out branch call
            // enableRefresh on it.
            this@CurriculumFragment.refreshDelegate = SwipeRefreshHelper(this)
        }

        // Inflated with no parent, hence the lint suppression; showEmptyView later hands it to the
        // adapter.
        emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.view_empty_lesson, null)
        historyLesson.setOnClickListener(NavClickListener(0, this))
        // With no stored user id, the list is hidden and the login prompt is shown instead.
        if ((userSp as UserSpImpl).hasUserId()) {
            setupLoggedInView()
        } else {
            recyclerView.visibility = View.GONE
            loginview.visibility = View.VISIBLE
            refreshDelegate.enableRefresh(false)
            tologinTv.setOnClickListener(PhoneUserClickListener.INSTANCE)
        }


        // Mode 1 jumps the calendar to today; this button is hidden outside phone layout.
        requireView().findViewById<View>(R.id.gotoToday).setOnClickListener(NavClickListener(1, this))

        if (!defaultLayoutMode.isPhone()) {
            requireView().findViewById<View>(R.id.gotoToday).visibility = View.GONE
        }
    }

    /**
     * The list last passed to showLessons, or emptied by showEmptyView; the CourseIdEvent handler
     * searches it by course id.
     */
    private var currentLessons = listOf<TableLessonInfo>()
    
    /**
     * Looks up the day's month first, then the day. The result is null if that month was never
     * stored or the day has no entry.
     */
    override fun getLessonsAt(yearMonthDay: YearMonthDay): List<TableLessonInfo>? {
        val yearMonth = toYearMonth(yearMonthDay)
        return lessonsByMonth[yearMonth]?.get(yearMonthDay)
    }

    /**
     * Only the lessonXiaoBanBtn child reacts, chosen by its tag. Tags 2 and 3 request camera,
     * audio, storage and phone-state permissions before entering the live class. Tag 4 opens the
     * replay when it is ready. Tag 1 says the course has not started. Any other tag does nothing.
     */
    private fun onLessonClick(view: View, position: Int) {
        curriculumAdapter.getItem(position)?.run {
            if (view.id == R.id.lessonXiaoBanBtn) {
                when (view.tag) {
                    2, 3 -> {
                        PermissionRequester.with(requireActivity())
                            .permissions(
                                "android.permission.CAMERA",
                                "android.permission.RECORD_AUDIO",
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_PHONE_STATE"
                            )
                            .apply {
                                // this@run is the clicked TableLessonInfo; the listener only runs
                                // once the permissions are granted.
                                grantedCallback = LiveCourseClickListener(this@CurriculumFragment, this@run)
                            }
                            .request()
                    }
                    4 -> {
                        if (replayReady) {
                            (ARouter.getInstance().build("/hx_lesson/lessonProvider").navigation() as LessonProvider)
                                .openLesson(this@CurriculumFragment, requireContext(), courseId, mtgKey)
                        } else {
                            Toast.makeText(context, "回放还未生成", Toast.LENGTH_SHORT).show()
                        }
                    }
                    1 -> {
                        Toast.makeText(context, "课程还未开始哦~", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * 登陆了进行以下动作
     */
    private var isLoggedIn = false
    /**
     * Needs the view to exist and refreshDelegate to be assigned. Each call creates a new
     * presenter, resets currentYearMonth to the current month and adds a new offset listener and
     * RxBus subscription.
     */
    fun setupLoggedInView() {
        recyclerView.visibility = View.VISIBLE
        loginview.visibility = View.GONE
        refreshDelegate.enableRefresh(true)

        presenter = CurriculumPresenter(this)
        currentYearMonth = currentMonth()

        // Paging the calendar records the new month and loads it with false, whereas
        // pull-to-refresh passes true.
        calendarView.onMonthChanged = { yearMonth ->
            currentYearMonth = yearMonth
            (presenter as CurriculumPresenter).getMonthlyLessons(yearMonth, false)
        }
        calendarView.onSelectedDayChanged = { yearMonthDay ->
            (presenter as CurriculumPresenter).run {
                selectedDay = yearMonthDay
                showLessonsOfDay(yearMonthDay)
            }
        }

        // The offset is stored as an absolute value. Refresh is allowed only while the app bar is
        // fully expanded (offset 0).
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                this@CurriculumFragment.verticalOffset = Math.abs(verticalOffset)
                refreshDelegate.enableRefresh(verticalOffset == 0)
            }
        })
        // Both conditions must hold: app bar offset 0 and calendar page state 0.
        calendarView.onPageStateChangeListener = {
            refreshDelegate.enableRefresh(verticalOffset == 0 && it == 0)
        }
        calendarView.onClickNextListener = {
        }
        calendarView.onClickPrevListener = {
        }
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this.context)
            curriculumAdapter =
                CurriculumAdapter().apply {
                    // Replay from the adapter goes through PlaybackDispatcher only when
                    // replayReady is set; otherwise a toast asks to retry later.
                    toCoursePlayback = {
                        if (it.replayReady) {
                            PlaybackDispatcher(
                                this@CurriculumFragment,
                                requireContext()
                            )
                                .dispatchPlayback(it.courseId, it.mtgKey)
                        } else {
                            toast("回放暂未生成，请稍后再试！")
                        }
                    }
                }
            curriculumAdapter.bindToRecyclerView(recyclerView)
            curriculumAdapter.onItemChildClickListener =
                BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
                    onLessonClick(view, position)
                }
        }
        // 恢复课表数据
        lessonsByMonth.forEach { markLessonCounts(it.key, it.value) }
        // The current time is selected after the calendar has laid out, since the call is posted.
        changeDate(System.currentTimeMillis())
        isLoggedIn = true
        // When a CourseIdEvent arrives, the last lesson in currentLessons with that course id is
        // used, or a blank TableLessonInfo if none match. On phone, a goodType 1002 lesson whose
        // session has ended opens ReportPageActivity. For example, end 10:00 and now 10:05 gives a
        // negative difference, so the report opens. bindLifecycle ties the subscription to this
        // fragment.
        RxBus
            .asFlowable(CourseIdEvent::class.java)
            .subscribeSafely {
                if (currentLessons.isNotEmpty()) {
                    var courseInfo: TableLessonInfo = TableLessonInfo()
                    currentLessons.forEach { tableLessonInfo ->
                        if (tableLessonInfo.courseId == it.courseId) {
                            courseInfo = tableLessonInfo
                        }
                    }
                    if (defaultLayoutMode.isPhone() && courseInfo.goodType == 1002 && (courseInfo.currentSessionEndTime - System.currentTimeMillis() < 0)) {
                        with(
                            Intent(this.context, ReportPageActivity::class.java)
                        ) {
                            val data = Bundle()
                            data.putString("courseId", courseInfo.courseId)
                            data.putString("courseName", courseInfo.courseName)
                            data.putString("teacherName", courseInfo.teacherName)
                            data.putBoolean("studentReport", false)
                            data.putLong("currentSessionStartTime", courseInfo.currentSessionStartTime)
                            data.putLong("currentSessionEndTime", courseInfo.currentSessionEndTime)
                            putExtra("lessonInfo", data)
                            startActivity(this)
                        }
                    }
                }
            }
            .bindLifecycle(this)
    }

    override fun changeDate(dateTimestamp: Long) {
        // Posted so the date is applied after the calendar view has been laid out.
        calendarView.post {
            calendarView.setCurrentDate(dateTimestamp)
        }
    }

    override lateinit var refreshDelegate: RefreshDelegate

    override lateinit var presenter: CurriculumContractPresenter

    override fun showRefresh() {
        super.showRefresh()
    }

    override fun finishRefresh() {
        super.finishRefresh()
    }

    override fun enableRefresh(enable: Boolean) {
        super.enableRefresh(enable)
    }

    @SuppressLint("SetTextI18n")
    override fun showLessons(date: YearMonthDay, lessons: List<TableLessonInfo>, successlessons: Int) {
        dailyLessonTv?.let {
            it.text = buildSpannable {
                addText("共 ")
                color(getFragmentColor(R.color.r25)) {
                    addText("${lessons.size}")
                }
                addText(" 节 完成 ${successlessons} 节")
            }
        }
        currentLessons = lessons
        curriculumAdapter.setNewData(lessons)
    }

    /**
     * Clearing currentLessons makes the CourseIdEvent handler ignore events until lessons are
     * shown again.
     */
    override fun showEmptyView() {
        currentLessons = emptyList()
        dailyLessonTv.text = "今日 0 节课"
        curriculumAdapter.run {
            setEmptyView(this@CurriculumFragment.emptyView)
            setNewData(emptyList())
        }
    }

    private var verticalOffset: Int = 0
    private lateinit var emptyView: View
    private lateinit var currentYearMonth: YearMonth

    /**
     * True once addLessonsOfMonth has stored that month.
     */
    override fun hasLessonsOfMonth(yearMonth: YearMonth) = lessonsByMonth.containsKey(yearMonth)

    override fun gotoToday() {
        calendarView.goToToday()
    }

    /**
     * Its isPhone() result chooses between the phone and non-phone layouts throughout this
     * fragment.
     */
    private val defaultLayoutMode: AppInfo = KodeinHolder.kodein.instance()
    /**
     * Per-month cache of lessons by day; setupLoggedInView replays it onto the calendar.
     */
    private val lessonsByMonth = hashMapOf<YearMonth, Map<YearMonthDay, List<TableLessonInfo>>>()
    /**
     * Replaces any earlier entry for the month and makes it the current month, so pull-to-refresh
     * reloads the last month received.
     */
    override fun addLessonsOfMonth(yearMonth: YearMonth, dailyLessons: Map<YearMonthDay, List<TableLessonInfo>>) {
        lessonsByMonth[yearMonth] = dailyLessons
        currentYearMonth = yearMonth
        markLessonCounts(yearMonth, dailyLessons)
    }

    /**
     * Each day maps to "" when it has no lessons, otherwise to the count plus "节". For example, 2
     * lessons gives "2节".
     */
    fun markLessonCounts(yearMonth: YearMonth, lessonsByDate: Map<YearMonthDay, List<TableLessonInfo>>) {
        val lessonCountsByDate = lessonsByDate.mapValues { mapperEntr ->
            if (mapperEntr.value.isEmpty()) "" else "${mapperEntr.value.size}节"
        }

        calendarView.setDayInfos(yearMonth, lessonCountsByDate)
    }

    // 登录后每 30 秒刷新一次课程列表
    private val refreshRunnable: Runnable = object : Runnable {
        // Only rebinds the data already in the adapter; nothing is fetched. Once isLoggedIn is
        // false, the runnable stops reposting itself.
        override fun run() {
            if (isLoggedIn) {
                curriculumAdapter.notifyDataSetChanged()
                mainHandler.postDelayed(this, 30000)
            }
        }
    }

    /**
     * Cast to UserSpImpl wherever hasUserId is needed.
     */
    private val userSp: UserCacheSource = KodeinHolder.kodein.instance()
    /**
     * Bound to the main looper, so the refresh runnable touches views on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * target must be a CurriculumFragment. Mode 0 opens lesson history when a user id is stored,
     * otherwise the phone login route. Mode 1 jumps the calendar to today, and other modes do
     * nothing.
     */
    class NavClickListener(val mode: Int, val target: Any) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (mode) {
                0 -> {
                    if (((target as CurriculumFragment).userSp as UserSpImpl).hasUserId()) {
                        target.startActivity(Intent(target.context, HistoryLessonActivity::class.java))
                    } else {
                        ARouter.getInstance().build("/hx_user/phoneUserActivity").navigation()
                    }
                }
                1 -> {
                    (target as CurriculumFragment).calendarView.goToToday()
                }
            }
        }
    }
}
