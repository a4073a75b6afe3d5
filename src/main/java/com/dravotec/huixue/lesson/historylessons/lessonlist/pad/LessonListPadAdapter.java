/*
 * Binds Lesson items to one pad-layout row with an icon, the subject name and a start date, and
 * registers the row's parent view for child-click callbacks. A null holder, item or constructor
 * context is rejected with an exception before anything is bound.
 */
package com.dravotec.huixue.lesson.historylessons.lessonlist.pad;

import android.content.Context;
import android.widget.ImageView;

import com.dravotec.huixue.library.data.channel.api.entities.respond.Lesson;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.course.DrawableIds;
import app.course.LayoutRes2;
import app.course.ViewIds;
import app.replay.ui.toast.CommonUtils;

import com.dravotec.huixue.library.utils.time.format.DateFormatter;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class LessonListPadAdapter extends BaseQuickAdapter<Lesson, BaseViewHolder> {
    public LessonListPadAdapter(Context context) {
        super(LayoutRes2.item_lesson_pad);
        // The context is only checked for null; the row layout comes from item_lesson_pad.
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Lesson lesson) {
        if (baseViewHolder == null) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
            throw null;
        } else if (lesson != null) {
            ImageView imageView = (ImageView) baseViewHolder.getView(ViewIds.item_iv_lesson_pad);
            // A goodType of exactly 1002 selects the 1v1 playback image, and any other value
            // selects the other image.
            imageView.setImageResource(((Number) CommonUtils.chooseValue(lesson.getGoodType() == 1002,
                    Integer.valueOf(DrawableIds.playback_img_1v1),
                    Integer.valueOf(DrawableIds.playback_img_banke))).intValue());
            baseViewHolder.setText(ViewIds.item_tv_courseName_pad, lesson.getSubject());
            // The start time is passed to Date as epoch milliseconds and printed as a
            // year-month-day string with no time part.
            baseViewHolder.setText(ViewIds.item_tv_date_lesson_pad, DateFormatter.format(new Date(lesson.getCurrentSessionStartTime()), "yyyy-MM-dd"));
            baseViewHolder.addOnClickListener(ViewIds.item_lesson_parent_pad);
        } else {
            Intrinsics.checkNotNullParameter(lesson, "item");
            throw null;
        }
    }
}
