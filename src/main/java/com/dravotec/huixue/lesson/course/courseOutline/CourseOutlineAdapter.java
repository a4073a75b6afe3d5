/*
 * Binds each course outline item to one row of a single layout: a title, a two-digit ordinal and a
 * time string. When the item's replay is ready and the item is not already full, a badge span
 * holding the text 回放 goes in front of the name. Otherwise the row shows the plain name.
 */
package com.dravotec.huixue.lesson.course.courseOutline;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseOutlineItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.dravotec.huixue.library.utils.ScreenUtils;
import app.span.BadgeSpan;
import app.span.SpanBuilder;
import app.base.module.library.ColorRes;
import app.base.module.library.DimenRes;
import app.base.module.library.DrawableRes;
import app.course.LayoutRes2;
import app.course.ViewIds;

public final class CourseOutlineAdapter extends BaseQuickAdapter<CourseOutlineItem, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, CourseOutlineItem item) {
        TextView titleTv = helper.getView(ViewIds.outlineTitleTv);
        // Both flags are checked on every bind. The plain-name branch also replaces a badge left
        // over from a recycled row.
        if (item.getReplayReady() && !item.getAlreadyFull()) {
            String title = item.getName();
            Context context = titleTv.getContext();
            // The badge's size and margin are given in dp and converted to pixels for this view's
            // context through ScreenUtils.dpToPx, so they follow the screen density.
            int width = ScreenUtils.dpToPx(context, 28);
            int height = ScreenUtils.dpToPx(context, 15);
            BadgeSpan badge = new BadgeSpan(context, width, height);
            badge.marginRight = ScreenUtils.dpToPx(context, 5);
            int textColor = ContextCompat.getColor(
                    titleTv.getContext(), ColorRes.c01);
            badge.textPaint.setColor(textColor);
            float textSize = titleTv.getResources().getDimension(DimenRes.T02);
            badge.textPaint.setTextSize(textSize);
            badge.iconRes = DrawableRes.shape_rect_r25_2dp;

            SpanBuilder builder = new SpanBuilder();
            // Text appended between open and close falls inside the badge span. The name appended
            // after close stays outside it.
            builder.open(badge);// 图标放在开头
            builder.builder.append("回放");// 紧跟的字
            builder.close();
            builder.builder.append(title);// 放后面的字

            titleTv.setText(builder.build());
        } else {
            titleTv.setText(item.getName());
        }

        // The ordinal is the adapter position plus one, padded to two digits. Position 0 shows 01
        // and position 11 shows 12; values of 100 or more show all their digits.
        helper.setText(ViewIds.outlineCountTv, String.format("%02d", helper.getAdapterPosition() + 1));
        helper.setText(ViewIds.outlineClockTv, item.getTimeString());
    }

    public CourseOutlineAdapter() {
        super(LayoutRes2.item_course_outline);
    }

}
