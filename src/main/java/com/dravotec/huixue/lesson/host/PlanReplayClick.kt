package com.dravotec.huixue.lesson.host

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseOutlineItem
import com.dravotec.huixue.library.router.LessonProvider
import lib.base.common.CommonView

/**
 * The lesson plan's 回放 tap: a lesson whose replay is ready opens through the lesson provider, as the history
 * list and the timetable open theirs.
 */
class PlanReplayClick(private val view: CommonView, private val context: Context, private val courseId: String) :
        BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        val item = adapter.getItem(position) as CourseOutlineItem
        if (!item.replayReady) {
            view.toast("回放暂未生成，请稍后再试!")
        } else {
            (ARouter.getInstance().build("/hx_lesson/lessonProvider").navigation() as LessonProvider)
                    .openLesson(view, context, courseId, item.mtgKey)
        }
    }
}
