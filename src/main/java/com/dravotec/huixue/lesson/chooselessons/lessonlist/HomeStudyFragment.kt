/*
 * Shows the course list for one home tab, or for a search query, by wiring HomeStudyPresenter,
 * HomeStudyAdapter and an empty/error page built by EmptyErrorPageBuilder. The layout is inflated
 * in onCreateView, and onActivityCreated then reads the arguments, creates the presenter before
 * the lambdas that cast it, attaches the adapter to a RecyclerView with a shared pool, subscribes
 * to HomeRefreshEvent and starts the first load. The showEmptyView, showFailView and
 * hideDefaultView overrides copy the page state into the adapter's flags. isFromSearch and
 * toLessonDetailView live in the companion, so every instance shares them.
 */
package com.dravotec.huixue.lesson.chooselessons.lessonlist

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.data.AppInfo
import app.kodein.config.KodeinHolder.kodein
import app.course.DrawableIds
import app.course.LayoutIds
import app.course.ViewIds
import app.lesson.home.RecyclerPoolHolder
import app.lesson.home.courses.CourseListPresenter
import app.lesson.home.courses.CourseListView
import app.ui.status.StatusViewDelegate
import com.dravotec.huixue.lesson.course.HomeCourseDetailActivity
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseListInfo
import com.dravotec.huixue.library.utils.rxbus.event.HomeFinishRefreshEvent
import com.dravotec.huixue.library.utils.rxbus.event.HomeRefreshEvent
import com.dravotec.huixue.library.widget.emptyError.EmptyErrorPageBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.salomonbrys.kodein.instance
import com.allalix.base.subscribeNext
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

@ContainerOptions(CacheImplementation.NO_CACHE)
class HomeStudyFragment : BaseFragment(), CourseListView {

    /**
     * This stays -1 when there are no arguments. If arguments exist but lack the key,
     * Bundle.getInt returns 0. It is matched against HomeRefreshEvent.tabCode and sent in
     * HomeFinishRefreshEvent.
     */
    private var tabCode: Int = -1

    /**
     * The "" default applies only when the key is absent, which is the case for
     * newInstanceWithCallback.
     */
    private var searchCode: String? = null

    /**
     * Kept apart from compositeDisposable(), so clearing one leaves the other untouched.
     */
    private val rxBusCompositeDisposable by lazy { CompositeDisposable() }
    override lateinit var presenter: CourseListPresenter
    override lateinit var adapter: BaseQuickAdapter<CourseListInfo, *>
    override lateinit var defaultViewDelegate: StatusViewDelegate


    /**
     * Its isPhone result chooses which detail path an item click takes.
     */
    private val loginChecker: AppInfo = kodein.instance()


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.also {
            tabCode = it.getInt("HOME_LIVE_TAB_CODE")
            searchCode = it.getString("HOME_LIVE_SEARCH_CODE", "")
            // getBoolean defaults to false. The value is written to the shared companion field, so
            // the last fragment to run this sets it for all instances.
            isFromSearch = it.getBoolean("HOME_LIVE_FROM_SEARCH")
        }
        // isFromSearch lives in the companion; it is read from this fragment's arguments just
        // above.
        if (isFromSearch) {
            // requireView needs the view inflated in onCreateView and throws if it is absent.
            requireView().findViewById<TextView>(ViewIds.tv_title_for_search).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(ViewIds.tv_title_for_search).visibility = View.GONE
        }
        presenter = HomeStudyPresenter(this, tabCode)

        defaultViewDelegate = EmptyErrorPageBuilder(requireContext()).apply {
            setEmptyHint("暂时没有课程哦~")
            setEmptyImage(DrawableIds.study_img_empty)
            // Retry always refreshes by session id with no search text, even in a search instance.
            setRetryAction {
                (presenter as HomeStudyPresenter).refreshCourses(RecyclerPoolHolder.instance.getSessionId(), null)
            }
        }.build()

        // On a phone, the detail activity opens. Otherwise the companion callback runs, which does
        // nothing until newInstanceWithCallback assigns it.
        adapter = HomeStudyAdapter(context()) { courseId ->
            if (loginChecker.isPhone()) {
                HomeCourseDetailActivity.start(requireContext(), courseId)
            } else {
                toLessonDetailView(courseId)
            }
        }.apply {
            // This cast requires the built delegate to also be a View, or it throws
            // ClassCastException.
            emptyView = defaultViewDelegate as View
            setOnLoadMoreListener({
                val homeStudyPresenter = presenter as HomeStudyPresenter
                // Once the end is reached, only the end footer is shown. The isLoading check stops
                // a second load from starting while one is running.
                if (homeStudyPresenter.hasReachedEnd) {
                    homeStudyPresenter.view.showLoadMoreEnd()
                } else if (!homeStudyPresenter.isLoading) {
                    homeStudyPresenter.loadCourses()
                }
            }, requireView().findViewById(ViewIds.homeStudyRv))
        }

        requireView().findViewById<RecyclerView>(ViewIds.homeStudyRv).apply {
            adapter = this@HomeStudyFragment.adapter
            // The pool is shared with other lists. recycleChildrenOnDetach returns this list's
            // rows to that pool when the RecyclerView is detached.
            setRecycledViewPool(RecyclerPoolHolder.instance.getPool())
            (layoutManager as? LinearLayoutManager)?.recycleChildrenOnDetach = true
        }

        RxBus.observe(HomeRefreshEvent::class.java).subscribeNext {
            // forceRefresh refreshes every instance, while other events refresh only the matching
            // tab. compositeDisposable() is cleared first so earlier subscriptions held there are
            // disposed before the new request.
            if (it.forceRefresh || it.tabCode == tabCode) {
                compositeDisposable().clear()
                (presenter as HomeStudyPresenter)
                        .refreshCourses(RecyclerPoolHolder.instance.getSessionId(), null)
            }
        }.addTo(rxBusCompositeDisposable)

        // The first load uses the query with no session id for a search, and the session id with
        // no query otherwise.
        if (isFromSearch) {
            (presenter as HomeStudyPresenter).refreshCourses(null, searchCode)
        } else {
            (presenter as HomeStudyPresenter).refreshCourses(RecyclerPoolHolder.instance.getSessionId(), null)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragment_home_study, container, false)
    }

    override fun onDestroyView() {
        // clear(), not dispose(), keeps the container reusable for the subscription added on the
        // next onActivityCreated.
        rxBusCompositeDisposable.clear()
        super.onDestroyView()
    }

    companion object {

        /**
         * The default is a no-op until newInstanceWithCallback replaces it.
         */
        var toLessonDetailView: (String) -> Unit = {}

        var isFromSearch = false

        /**
         * This leaves toLessonDetailView as it is, so a search instance uses whatever callback was
         * last set.
         */
        fun newInstanceWithSearch(tabCode: Int, text: String): HomeStudyFragment {
            return HomeStudyFragment().apply {
                arguments = Bundle().apply {
                    putInt("HOME_LIVE_TAB_CODE", tabCode)
                    putString("HOME_LIVE_SEARCH_CODE", text)
                    putBoolean("HOME_LIVE_FROM_SEARCH", true)
                }
            }
        }

        fun newInstanceWithCallback(tabCode: Int, function: (String) -> Unit): HomeStudyFragment {
            // The static assignment replaces the callback for every existing instance as well.
            toLessonDetailView = function
            return HomeStudyFragment().apply {
                arguments = Bundle().apply {
                    putInt("HOME_LIVE_TAB_CODE", tabCode)
                    putBoolean("HOME_LIVE_FROM_SEARCH", false)
                }
            }
        }
    }


    /**
     * The tab code lets listeners tell which tab finished refreshing.
     */
    override fun finishRefresh() {
        RxBus.post(HomeFinishRefreshEvent(tabCode))
    }

    override fun hideDefaultView() {
        super.hideDefaultView()
        (adapter as? HomeStudyAdapter)?.apply {
            emptyShown = false
            failShown = false
        }
    }

    override fun showEmptyView() {
        super.showEmptyView()
        (adapter as? HomeStudyAdapter)?.apply {
            emptyShown = true
            failShown = false
        }
    }

    override fun showFailView() {
        super.showFailView()
        (adapter as? HomeStudyAdapter)?.apply {
            emptyShown = false
            failShown = true
        }
    }

    /**
     * The new query is passed straight to the presenter with no session id, and searchCode is left
     * unchanged.
     */
    fun refreshFromSearch(str: String) {
        (presenter as HomeStudyPresenter).refreshCourses(null, str)
    }
}
