/*
 * Binds course outline items to numbered lesson-plan rows, each with a two-digit index, a title, a
 * live schedule line and a status area driven by the current time. The row position sets the index
 * and the top connector line. The item's start and end times decide whether the playback button or
 * the wait label is shown, and playback button clicks reach the adapter's child-click listener.
 */
package com.dravotec.huixue.lesson.host;

import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseOutlineItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.course.CourseFormatter;
import app.course.LayoutRes2;
import app.course.ViewIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.LongProgression;
import kotlin.ranges.LongRange;

public final class LessonPlanAdapter extends BaseQuickAdapter<CourseOutlineItem, BaseViewHolder> {

    public LessonPlanAdapter() {
        super(LayoutRes2.item_lesson_plan);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CourseOutlineItem courseOutlineItem) {
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
            throw null;
        } else if (courseOutlineItem != null) {
            int adapterPosition = baseViewHolder.getAdapterPosition();
            // setGone shows the view when the flag is true, so the top line appears on every row
            // except the first.
            baseViewHolder.setGone(ViewIds.topLine, adapterPosition != 0);
            baseViewHolder.setText(ViewIds.indexTv, formatIndex(adapterPosition + 1));
            // Position 0 yields "Lesson01", then a separator character, then the item name.
            baseViewHolder.setText(ViewIds.lessonNameTv, "Lesson" + formatIndex(adapterPosition + 1) + (char) 65306 + courseOutlineItem.getName());
            baseViewHolder.setText(ViewIds.courseInfoTv, "直播：" + CourseFormatter.instance.getDateFormat().format(Long.valueOf(courseOutlineItem.getStartTime())) + ' ' + CourseFormatter.instance.getWeekdayName(courseOutlineItem.getStartTime()) + ' ' + CourseFormatter.instance.getTimeFormat().format(Long.valueOf(courseOutlineItem.getStartTime())) + '-' + CourseFormatter.instance.getTimeFormat().format(Long.valueOf(courseOutlineItem.getEndTime())));
            // LongRange keeps start as first and end as last, both inclusive. For a start S, now
            // at S minus 15 minutes takes the first branch, S minus 5 minutes the second, S plus 5
            // minutes before the end the last, and any time after the end the third.
            LongProgression timeRange = new LongRange(courseOutlineItem.getStartTime(), courseOutlineItem.getEndTime());
            long currentTimeMillis = System.currentTimeMillis();
            // More than ten minutes before the lesson starts
            if (currentTimeMillis < timeRange.getFirst() - 600000) {
                baseViewHolder.setGone(ViewIds.playbackBtn, false);
                baseViewHolder.setGone(ViewIds.waitTv, true);
                baseViewHolder.setText(ViewIds.waitTv, "未开始");
            } else if (currentTimeMillis < timeRange.getFirst()) {
                baseViewHolder.setGone(ViewIds.playbackBtn, false);
                baseViewHolder.setGone(ViewIds.waitTv, true);
                baseViewHolder.setText(ViewIds.waitTv, "即将上课");
            } else if (!(timeRange.getFirst() <= currentTimeMillis && timeRange.getLast() >= currentTimeMillis)) {
                baseViewHolder.setGone(ViewIds.playbackBtn, true);
                baseViewHolder.setGone(ViewIds.waitTv, false);
            } else {
                baseViewHolder.setGone(ViewIds.playbackBtn, false);
                baseViewHolder.setGone(ViewIds.waitTv, true);
                baseViewHolder.setText(ViewIds.waitTv, "上课中");
            }
            baseViewHolder.addOnClickListener(ViewIds.playbackBtn);
        } else {
            Intrinsics.checkNotNullParameter(courseOutlineItem, "item");
            throw null;
        }
    }

    /**
     * Pads single digits with a leading zero: 7 gives "07", 12 gives "12", and 0 gives "00".
     */
    public final String formatIndex(int i) {
        if (i < 10) {
            return "0" + i;
        }
        return String.valueOf(i);
    }
}
