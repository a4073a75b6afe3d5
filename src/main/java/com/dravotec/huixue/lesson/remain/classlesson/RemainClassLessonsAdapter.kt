/*
 * Binds each CourseItem to one item_remain_class_lesson row, filling in a styled title, a
 * start-end date range, the teacher and a session-progress line, all built through
 * CourseFormatter. The adapter keeps no state beyond the list BaseQuickAdapter holds, and convert
 * runs each time a row is bound.
 */
package com.dravotec.huixue.lesson.remain.classlesson

import android.view.View
import android.widget.TextView
import app.course.CourseFormatter
import app.main.core.course.R
import com.dravotec.common.ext.setClassTitleStyle
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RemainClassLessonsAdapter(data: List<CourseItem>) : BaseQuickAdapter<CourseItem, BaseViewHolder>(
    R.layout.item_remain_class_lesson, data) {

    override fun convert(helper: BaseViewHolder, item: CourseItem) {

        (helper.getView<View>(R.id.lessonNameTv) as TextView)
            .setClassTitleStyle(
                CourseFormatter.instance.getLessonTypeName(item.goodType),
                if (item.subject.isEmpty()) "" else item.subject.first().toString(),
                item.name
            )

        helper.setText(R.id.lessonTimeTv, "${CourseFormatter.dateFormat.format(item.startTime)}-${CourseFormatter.dateFormat.format(item.endTime)}")
        helper.setText(R.id.lessonTeacherTv, "${item.teacher}")

        // With no sessions remaining, the first styled part is empty and the second is the
        // remaining and total counts joined with no separator.
        if (item.surplusSessionCount == 0) {
            helper.setText(
                R.id.lessonInfoTv,
                CourseFormatter.instance.buildStyledLesson(mContext, "", "${item.surplusSessionCount}${item.sessionCount}")
            )
        } else {

            // Otherwise the line pairs the current session number with a title built from that
            // session's date, weekday and start-end times, the remaining count with a 节 suffix,
            // and the total count.
            helper.setText(
                R.id.lessonInfoTv,
                CourseFormatter.instance.buildStyledLesson(
                    mContext,
                    "${item.currentSessionNo}",
                    CourseFormatter.instance.buildTitle(
                        mContext,
                        "${CourseFormatter.dateFormat.format(item.currentSessionStartTime)}${CourseFormatter.instance.getWeekdayName(item.currentSessionStartTime)}${CourseFormatter.timeFormat.format(item.currentSessionStartTime)}-${CourseFormatter.timeFormat.format(item.currentSessionEndTime)}",
                        "${item.surplusSessionCount}节",
                        "${item.sessionCount}"
                    )
                )
            )
        }
    }

}
