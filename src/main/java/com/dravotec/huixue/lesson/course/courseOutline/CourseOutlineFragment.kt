/*
 * Shows a list of course outline items in a RecyclerView, with an empty/error page standing in
 * when there is nothing to show. The layout is inflated in onCreateView, and onActivityCreated
 * then builds the empty/error view and the adapter and attaches them. showCourseOutline must come
 * after that step, since both lateinit fields are first set there. A null list counts as an error,
 * while an empty list counts as empty.
 */
package com.dravotec.huixue.lesson.course.courseOutline

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.course.DrawableIds
import app.course.LayoutRes2
import app.course.ViewIds
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseOutlineItem
import com.dravotec.huixue.library.utils.rxbus.RxBus
import com.dravotec.huixue.library.utils.rxbus.event.CourseDetailChildRefreshEvent
import com.dravotec.huixue.library.widget.emptyError.EmptyErrorPageBuilder
import com.dravotec.huixue.library.widget.emptyError.SimpleDefaultView

@ContainerOptions(CacheImplementation.NO_CACHE)
class CourseOutlineFragment : BaseFragment() {
    private lateinit var outlineAdapter: CourseOutlineAdapter
    private lateinit var emptyErrorView: SimpleDefaultView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes2.fragment_course_outline, container, false)
    }

    /**
     * A null list calls showError and an empty list calls showEmpty. In both cases the adapter is
     * cleared, so its empty view, emptyErrorView, is what appears. Calling this before
     * onActivityCreated throws, because the lateinit fields are still unset.
     */
    fun showCourseOutline(listItems: List<CourseOutlineItem>?) {
        if (listItems.isNullOrEmpty()) {
            if (listItems == null) emptyErrorView.showError() else emptyErrorView.showEmpty()
            outlineAdapter.setNewData(emptyList())
        } else {
            outlineAdapter.setNewData(listItems)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        emptyErrorView = EmptyErrorPageBuilder(requireContext()).apply {
            setEmptyHint("暂时没有课程大纲~")
            setEmptyImage(DrawableIds.study_img_empty)
            // Retry posts a refresh event for the course detail child page
            setRetryAction { RxBus.post(CourseDetailChildRefreshEvent(1)) }
        }.build()
        outlineAdapter = CourseOutlineAdapter()
        outlineAdapter.setEmptyView(emptyErrorView)
        // view!! relies on onCreateView having returned the inflated layout. The adapter is
        // attached only here, so outline data cannot be shown any earlier.
        view!!.findViewById<RecyclerView>(ViewIds.courseOutlineRv).adapter = outlineAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = CourseOutlineFragment()
    }
}
