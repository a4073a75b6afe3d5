/*
 * Shows a tablet grid of past lessons for one tab code and an optional subject name, both read
 * from the fragment arguments. The fragment builds the list, its empty view and a
 * LessonListPadPresenter, then hands all loading to that presenter through the LessonListView
 * callbacks. Refreshes come from two places: the first load at the end of onActivityCreated, and
 * SearchLessonRefreshEvent posts on RxBus that match this tab. Each refresh ends with a
 * SearchLessonFinishEvent. Tapping a lesson opens its replay through the LessonProvider route, but
 * only once the replay is ready.
 */
package com.dravotec.huixue.lesson.historylessons.lessonlist.pad

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.ToXuankeEvent
import app.subject.list.LessonListPresenter
import app.subject.list.LessonListView
import com.dravotec.huixue.lesson.R
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.respond.Lesson
import com.dravotec.huixue.library.data.channel.api.entities.respond.ReplayParams
import com.dravotec.huixue.library.router.LessonProvider
import com.dravotec.huixue.library.utils.rxbus.event.SearchLessonFinishEvent
import com.dravotec.huixue.library.utils.rxbus.event.SearchLessonRefreshEvent
import com.dravotec.huixue.library.widget.emptyError.EmptyErrorPageBuilder
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.allalix.base.subscribeEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_study_record_list.*
import kotlinx.android.synthetic.main.view_empty_historylesson.view.*
import app.ui.status.StatusViewDelegate

/**
 * Synthetic view lookups such as recordRv are not cached, so each access looks the view up again
 * in the inflated layout.
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class LessonListPadFragment : BaseFragment(),
    LessonListView
{
    // Holds only the RxBus subscription and is cleared in onDestroyView, apart from
    // compositeDisposable().
    private val rxBusCompositeDisposable by lazy { CompositeDisposable() }
    override lateinit var adapter: BaseQuickAdapter<Lesson, *>
    override lateinit var defaultViewDelegate: StatusViewDelegate
    override lateinit var presenter: LessonListPresenter
    val data: ArrayList<Lesson> = ArrayList()
    var lessonType: Int = 1003 // 科目列表 Tab码
    var lessonName: String? = null

    companion object {
        /**
         * The two argument keys must match the ones read in onActivityCreated, or the fragment
         * keeps its defaults.
         */
        fun newInstance(tabCode: Int, lessonName: String): LessonListPadFragment {
            val fragment = LessonListPadFragment()
            val bundle = Bundle()
            bundle.putInt("STUDY_RECORD_TAB_CODE_PAD", tabCode)
            bundle.putString("STUDY_RECORD_SUBJECT_NAME_PAD", lessonName)
            fragment.arguments = bundle
            return fragment
        }
    }

    @SuppressLint("InflateParams")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.run {
            // A missing tab code reads as 0, not the field's default, whenever an arguments bundle
            // exists.
            lessonType = this.getInt("STUDY_RECORD_TAB_CODE_PAD")
            lessonName = this.getString("STUDY_RECORD_SUBJECT_NAME_PAD")
        }

        // The presenter must exist before the adapter's load-more listener or the refresh below
        // can call it.
        presenter = LessonListPadPresenter(this, lessonType)

        //空页面布局
        val emptyErrorPageBuilder = EmptyErrorPageBuilder(requireContext())
        // The layout is inflated with no parent, which is why InflateParams is suppressed. Its
        // button only posts ToXuankeEvent, and whoever listens on RxBus decides what happens next.
        emptyErrorPageBuilder.setEmptyView(LayoutInflater.from(requireContext()).inflate(R.layout.view_empty_historylesson, null, false).apply {
            tv_toXuanke.setOnClickListener { RxBus.post(ToXuankeEvent()) }
        })
        defaultViewDelegate = emptyErrorPageBuilder.build()

        //数据布局
        recordRv.run {
            layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        }
        val lessonAdapter = LessonListPadAdapter(context()).apply {
            // The built delegate is also used as the adapter's empty view, so the object build()
            // returns has to be a View as well.
            setEmptyView(defaultViewDelegate as View)
            // Scrolling near the end calls loadLessons. The presenter ignores the call while a
            // refresh or another page is still in flight.
            setOnLoadMoreListener({ presenter.loadLessons() }, recordRv)
        }
        recordRv.adapter = lessonAdapter
        lessonAdapter.setOnItemChildClickListener { _, view, position -> onChildClick(view, position) }
        adapter = lessonAdapter

        subscribeEvent(RxBus.observe(SearchLessonRefreshEvent::class.java), onNext = {
            if ((it.tabCode == lessonType && it.subject == lessonName) || (it.tabCode == lessonType && it.subject == null)) {
                compositeDisposable().clear()
                presenter.refreshLessons(it.subject)
            }
        }).addTo(rxBusCompositeDisposable)

        // An empty name and the "全部" tab are sent as null, so neither becomes a subject filter.
        if (lessonName.isNullOrEmpty() || lessonName == "全部") {
            presenter.refreshLessons(null)
        } else {
            presenter.refreshLessons(lessonName)
        }
    }

    // Only taps on the item_lesson_parent_pad child are handled, and other child ids are ignored.
    private fun onChildClick(view: View, position: Int) {
        val itemData = adapter.getItem(position) as Lesson
        when (view.id) {
            R.id.item_lesson_parent_pad -> {
                if (!itemData.replayReady) {
                    toast("回放暂未生成，请稍后再试!")
                } else {
                    // ARouter looks up the provider by its route path. The cast fails if that
                    // route is bound to something other than a LessonProvider.
                    val lessonProvider = ARouter.getInstance().build("/hx_lesson/lessonProvider").navigation() as LessonProvider
                    // A null courseId or mtgKey is passed on as an empty string rather than
                    // stopping the call.
                    lessonProvider.openLesson(this@LessonListPadFragment, requireContext(), (adapter.getItem(position) as Lesson?)?.courseId
                        ?: "", (adapter.getItem(position) as Lesson?)?.mtgKey ?: "")
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_study_record_list, container, false)
    }

    // Clearing here stops refresh events from reaching a fragment whose views are gone.
    override fun onDestroyView() {
        rxBusCompositeDisposable.clear()
        super.onDestroyView()
    }

    // Nothing happens unless the parent fragment is a BaseFragment.
    override fun gotoCoursePlayBack(params: ReplayParams) {
        (parentFragment as? BaseFragment)?.gotoCoursePlayBack(
                params)
    }

    // Called from the presenter's refresh onFinally, so this event fires after success, error and
    // failure alike.
    override fun finishRefresh() {
        RxBus.post(SearchLessonFinishEvent())
    }
}
