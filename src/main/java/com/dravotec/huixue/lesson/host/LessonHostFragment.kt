package com.dravotec.huixue.lesson.host

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.course.outline.OutlinePresenter
import app.course.outline.OutlinePresenterImpl
import app.course.outline.OutlineView
import com.dravotec.huixue.lesson.R
import com.dravotec.huixue.library.base.mvp.BaseFragment
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseItem
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseOutlineItem
import com.dravotec.huixue.library.data.channel.api.entities.respond.ReplayParams

/**
 * LessonHostActivity's lesson plan as a pane of the user centre (tablets); back pops the pane.
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class LessonHostFragment : BaseFragment(), OutlineView {
    override lateinit var presenter: OutlinePresenter
    private val planAdapter = LessonPlanAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.activity_lesson_host, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val root = requireView()
        root.findViewById<TextView>(R.id.titleTv).text = (arguments?.getSerializable("lesson_info") as? CourseItem)?.name ?: ""
        root.findViewById<TextView>(R.id.lessonBackBtn).setOnClickListener { parentFragment?.childFragmentManager?.popBackStack() }
        root.findViewById<RecyclerView>(R.id.recyclerView).adapter = planAdapter
        planAdapter.setOnItemChildClickListener(PlanReplayClick(this, requireContext(), arguments?.getString("lesson_id") ?: ""))
        presenter = OutlinePresenterImpl(this, null, 2)
        (presenter as OutlinePresenterImpl).loadOutline(arguments?.getString("lesson_id") ?: "")
    }

    override fun updateData(data: List<CourseOutlineItem>) = planAdapter.setNewData(data)

    override fun gotoCoursePlayBack(params: ReplayParams) {
        (parentFragment as? BaseFragment)?.gotoCoursePlayBack(params)
    }

    companion object {
        fun newInstance(courseItem: CourseItem, id: String): LessonHostFragment = LessonHostFragment().apply {
            arguments = Bundle().apply {
                putSerializable("lesson_info", courseItem)
                putString("lesson_id", id)
            }
        }
    }
}
