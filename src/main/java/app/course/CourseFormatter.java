/*
 * Formats course data for display: weekday labels from timestamps, lesson-type labels from numeric
 * codes, and two styled CharSequences built with SpanBuilder. One builder colors a middle segment
 * and the other puts a drawn badge before the text. A single shared instance and two shared date
 * and time patterns are exposed statically. The class holds no other state, so its methods can be
 * called in any order.
 */
package app.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;

import app.span.BadgeSpan;
import app.span.SpanBuilder;

import com.dravotec.huixue.library.utils.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class CourseFormatter {
    /**
     * Month-and-day pattern with two-digit fields plus literal characters. It is shared by every
     * caller, and SimpleDateFormat keeps mutable state while formatting, so use from several
     * threads needs outside coordination.
     */
    @SuppressLint({"SimpleDateFormat"})
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
    /**
     * Stateless shared instance; callers reach the formatters and label methods through it.
     */
    public static final CourseFormatter instance = new CourseFormatter();
    @SuppressLint({"SimpleDateFormat"})
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Reads Calendar field 7 (DAY_OF_WEEK) in the default time zone, where 1 is Sunday and 7 is
     * Saturday, and returns the matching short weekday label; e.g. a timestamp falling on a Monday
     * takes case 2.
     */
    public final String getWeekdayName(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        switch (calendar.get(7)) {
            case 1:
                return "周日";
            case 2:
                return "周一";
            case 3:
                return "周二";
            case 4:
                return "周三";
            case 5:
                return "周四";
            case 6:
                return "周五";
            case 7:
                return "周六";
            default:
                return "周六";
        }
    }

    /**
     * Returns left + mid + right as one sequence with only mid colored by the r25 color; e.g.
     * ("Total ", "3", " lessons") shows just the 3 in that color. A null argument makes Intrinsics
     * throw an exception naming that parameter.
     */
    public final CharSequence buildTitle(Context context, String left, String mid, String right) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        } else if (left == null) {
            Intrinsics.checkParameterIsNotNull(left, "left");
            throw null;
        } else if (mid == null) {
            Intrinsics.checkParameterIsNotNull(mid, "mid");
            throw null;
        } else if (right != null) {
            SpanBuilder truss = new SpanBuilder();
            truss.builder.append(left);
            truss.open(new ForegroundColorSpan(ContextCompat.getColor(context, ColorIds.r25)));
            truss.builder.append(mid);
            truss.close();
            truss.builder.append(right);
            CharSequence build = truss.build();
            Intrinsics.checkExpressionValueIsNotNull(build, "truss.build()");
            return build;
        } else {
            Intrinsics.checkParameterIsNotNull(right, "right");
            throw null;
        }
    }

    /**
     * Builds a 38x15 dp badge with a 5 dp right margin, r25 text color, T02 text size and a
     * lesson-type background. It wraps style inside that badge, then appends courseInfo with no
     * styling. The dp sizes are converted to pixels for this context, so the pixel results depend
     * on screen density.
     */
    public final CharSequence buildStyledLesson(Context context, String style, CharSequence courseInfo) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        } else if (style == null) {
            Intrinsics.checkParameterIsNotNull(style, "style");
            throw null;
        } else if (courseInfo != null) {
            BadgeSpan span = new BadgeSpan(context, ScreenUtils.dpToPx(context, 38), ScreenUtils.dpToPx(context, 15));
            span.marginRight = ScreenUtils.dpToPx(context, 5);
            int color = ContextCompat.getColor(context, ColorIds.r25);
            span.textPaint.setColor(color);
            float dimension = context.getResources().getDimension(DimenIds.T02);
            span.textPaint.setTextSize(dimension);
            span.iconRes = DrawableIds.shape_lesson_type_bg;
            SpanBuilder builder = new SpanBuilder();
            builder.open(span);
            builder.builder.append(style);
            builder.close();
            builder.builder.append(courseInfo);
            CharSequence build = builder.build();
            Intrinsics.checkExpressionValueIsNotNull(build, "truss.build()");
            return build;
        } else {
            Intrinsics.checkParameterIsNotNull(courseInfo, "courseInfo");
            throw null;
        }
    }

    /**
     * Maps codes 1001, 1002 and 1005 to their own labels; every other code, including 0 and
     * negatives, falls to the default label.
     */
    public final String getLessonTypeName(int type) {
        switch (type) {
            case 1001:
                return "慧学营";
            case 1002:
                return "1对1";
            case 1005:
                return "慧私教";
            default:
                return "班课";
        }
    }

    public final SimpleDateFormat getTimeFormat() {
        return timeFormat;
    }

    public final SimpleDateFormat getDateFormat() {
        return dateFormat;
    }
}
