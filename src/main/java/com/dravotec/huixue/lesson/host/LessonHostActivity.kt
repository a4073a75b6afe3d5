package com.dravotec.huixue.lesson.host

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import app.course.outline.OutlinePresenter
import app.course.outline.OutlinePresenterImpl
import app.course.outline.OutlineView
import com.dravotec.huixue.lesson.R
import com.dravotec.huixue.library.base.mvp.BaseActivity
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseItem
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseOutlineItem

/**
 * The lesson plan of one bought course ("lesson_info" CourseItem, "lesson_id" its id).
 */
@ContainerOptions(CacheImplementation.NO_CACHE)
class LessonHostActivity : BaseActivity(), OutlineView {
    override lateinit var presenter: OutlinePresenter
    private val planAdapter = LessonPlanAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lesson_host)
        findViewById<TextView>(R.id.titleTv).text = (intent.getSerializableExtra("lesson_info") as? CourseItem)?.name ?: ""
        findViewById<TextView>(R.id.lessonBackBtn).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = planAdapter
        planAdapter.setOnItemChildClickListener(PlanReplayClick(this, this, intent.getStringExtra("lesson_id") ?: ""))
        presenter = OutlinePresenterImpl(this, null, 2)
        (presenter as OutlinePresenterImpl).loadOutline(intent.getStringExtra("lesson_id") ?: "")
    }

    override fun updateData(data: List<CourseOutlineItem>) = planAdapter.setNewData(data)
}
