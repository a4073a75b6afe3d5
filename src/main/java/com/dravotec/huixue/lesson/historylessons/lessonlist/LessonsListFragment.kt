/*
 * Shows one tab of a paged lesson history list, set up from fragment arguments holding a tab code
 * and an optional subject name. When the activity is created, it builds the presenter, an empty
 * page whose button routes to the main screen, and an adapter whose load-more callback asks the
 * presenter for more lessons. It then subscribes to refresh events and starts the first refresh.
 * Tapping a child view in a row either opens a replay through a routed LessonProvider or starts
 * the report screen. The RxBus subscription is kept in its own CompositeDisposable, apart from
 * compositeDisposable(), which refresh events clear.
 */
package com.dravotec.huixue.lesson.historylessons.lessonlist

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.subject.list.LessonListPresenter as ILessonListPresenter
import app.subject.list.LessonListView
import app.ui.status.StatusViewDelegate
import com.dravotec.huixue.lesson.R
import com.dravotec.huixue.lesson.historylessons.reportpage.ReportPageActivity
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.respond.Lesson
import com.dravotec.huixue.library.data.channel.api.entities.respond.ReplayParams
import com.dravotec.huixue.library.router.LessonProvider
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.SearchLessonFinishEvent
import com.dravotec.huixue.library.utils.rxbus.event.SearchLessonRefreshEvent
import com.dravotec.huixue.library.widget.emptyError.EmptyErrorPageBuilder
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.allalix.base.onNextStub
import com.allalix.button.YxButton
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_study_record_list.*

@ContainerOptions(CacheImplementation.NO_CACHE)
class LessonsListFragment : BaseFragment(), LessonListView {

  override lateinit var adapter: BaseQuickAdapter<Lesson, *>

  // Used as the tab code when there are no arguments; newInstance always supplies one.
  var lessonType = 1003

  // The list given to LessonListAdapter and returned by data.
  private val lessons = arrayListOf<Lesson>()

  override lateinit var defaultViewDelegate: StatusViewDelegate

  // Created lazily on first use, which is the RxBus subscription in onActivityCreated.
  private val rxBusCompositeDisposable by lazy { CompositeDisposable() }

  override lateinit var presenter: ILessonListPresenter

  var lessonName: String? = null

  @SuppressLint("InflateParams")
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    arguments?.let {
      // Bundle.getInt returns 0 for a missing key, so arguments without this key set the tab code
      // to 0 rather than keeping 1003.
      lessonType = it.getInt(STUDY_RECORD_TAB_CODE)
      lessonName = it.getString(STUDY_RECORD_SUBJECT_NAME)
    }
    // The adapter's load-more lambda reads this lateinit presenter, so it must be assigned before
    // the adapter can load more.
    presenter = LessonListPresenter(this, lessonType)
    defaultViewDelegate = EmptyErrorPageBuilder(requireContext()).let {
      it.setEmptyView(LayoutInflater.from(requireContext())
              .inflate(R.layout.view_empty_historylesson, null, false).apply {
                findViewById<YxButton>(R.id.tv_toXuanke).setOnClickListener {
                  ARouter.getInstance().build("/hx_main/mainActivity")
                      .withString("main_from","historylesson")
                      .navigation()
                }
              })

      it.build()
    }
    adapter = LessonListAdapter(lessons).apply {
      // The cast depends on the object returned by EmptyErrorPageBuilder.build() also being a
      // View.
      setEmptyView(defaultViewDelegate as View)

      // Load-more is bound to recordRv and calls presenter.loadLessons() for the next batch.
      setOnLoadMoreListener({ presenter.loadLessons() }, recordRv)
    }

    recordRv.adapter = adapter

    adapter.setOnItemChildClickListener { _, view, position ->
      onChildClick(view, position)
    }

    RxBus.toObservable(SearchLessonRefreshEvent::class.java)
        .onNextStub(onNext = { event: SearchLessonRefreshEvent ->
          if ((event.tabCode == lessonType && event.subject == lessonName) || (event.tabCode == lessonType && event.subject == null)) {
            // Disposes whatever the base class's compositeDisposable() holds before starting the
            // new refresh.
            compositeDisposable().clear()
            presenter.refreshLessons(event.subject)
          }
        })
        .addTo(rxBusCompositeDisposable)

    // An empty name and the "全部" tab are sent as null, so neither becomes a subject filter.
    val isEmpty = (lessonName == null || lessonName?.isEmpty() == true || lessonName == "全部")
    if (isEmpty) {
      presenter.refreshLessons(null)
    } else {
      presenter.refreshLessons(lessonName)
    }
  }

  private fun onChildClick(view: View, position: Int) {
    val item = adapter.getItem(position) as Lesson
    when (view.id) {
      R.id.lessonBackBtn -> {
        // Lessons whose replay isn't ready show a toast and never reach the router.
        if (!item.replayReady) {
          toast("回放暂未生成，请稍后再试!")
        } else {
          (ARouter.getInstance().build("/hx_lesson/lessonProvider").navigation() as LessonProvider)
              .openLesson(this, requireContext(), adapter.getItem(position)?.courseId ?: "",
                  adapter.getItem(position)?.mtgKey ?: "")
        }
      }

      // The report fields go inside a nested Bundle under "lessonInfo", not as top-level extras.
      R.id.toReportLesson -> {
        val bundle = Bundle()
        bundle.putString("courseId", item.courseId)
        bundle.putString("courseName", item.courseName)
        bundle.putString("teacherName", item.teacherName)
        bundle.putBoolean("studentReport", item.studentReport)
        bundle.putLong("currentSessionStartTime", item.currentSessionStartTime)
        bundle.putLong("currentSessionEndTime", item.currentSessionEndTime)
        val intent = Intent(context, ReportPageActivity::class.java)
        intent.putExtra("lessonInfo", bundle)
        startActivity(intent)
      }
    }
  }


  val data: ArrayList<Lesson>
    get() = lessons

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, 
                            savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_study_record_list, container, false)
  }

  override fun onDestroyView() {
    // Clearing before super stops refresh events from reaching the presenter once the views are
    // gone.
    rxBusCompositeDisposable.clear()
    super.onDestroyView()
  }

  companion object {

    const val STUDY_RECORD_TAB_CODE = "STUDY_RECORD_TAB_CODE"
    const val STUDY_RECORD_SUBJECT_NAME = "STUDY_RECORD_SUBJECT_NAME"

    /**
     * Puts both values in the arguments that onActivityCreated reads.
     */
    fun newInstance(lessonType: Int, lessonName: String): LessonsListFragment {
      val fragment = LessonsListFragment()
      val bundle = Bundle()
      bundle.putInt(STUDY_RECORD_TAB_CODE, lessonType)
      bundle.putString(STUDY_RECORD_SUBJECT_NAME, lessonName)
      fragment.arguments = bundle
      return fragment
    }

  }

  override fun finishRefresh() {
    // Tells RxBus listeners that this list's refresh has finished.
    RxBus.post(SearchLessonFinishEvent())
  }

  override fun gotoCoursePlayBack(params: ReplayParams) {
    (parentFragment as? BaseFragment)?.gotoCoursePlayBack(params)
  }

}
