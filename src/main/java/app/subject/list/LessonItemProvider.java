/*
 * Renders one lesson row of view type 2: a styled title, the teacher name, the session time range,
 * the lessonBackBtn button and, for good type 1002 only, a report button. The item data comes from
 * Lesson. styleButton gives both buttons the same normal and pressed colors, using the provider's
 * context. Click handling stays with the adapter, which receives child clicks on the two buttons.
 */
package app.subject.list;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.dravotec.huixue.library.data.channel.api.entities.respond.Lesson;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.allalix.button.YxButton;

import app.course.ColorIds;
import app.course.LayoutRes2;
import app.course.ViewIds;
import com.dravotec.huixue.library.utils.time.format.DateFormatter;
import app.replay.ui.toast.CommonUtils;

import java.util.Date;

public final class LessonItemProvider extends BaseItemProvider<Lesson, BaseViewHolder> {

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return LayoutRes2.item_lesson_info;
    }

    @Override
    public void convert(BaseViewHolder helper, Lesson info, int position) {
        if (info != null) {
            // For type 1002 the title is the course name alone; otherwise the lesson name is
            // appended, so course Math and lesson Unit 2 give Math-Unit 2.
            String className = info.getGoodType() == 1002
                    ? info.getCourseName()
                    : info.getCourseName() + "-" + info.getName();

            TextView lessonNameTv = helper.getView(ViewIds.lessonNameTv);
            // The subject's first character goes in as the second argument, or an empty string
            // when the subject is empty.
            CommonUtils.setClassTitleStyle(lessonNameTv, CommonUtils.getClassTitle(info.getGoodType()),
                    info.getSubject().length() > 0 ? String.valueOf(info.getSubject().charAt(0)) : "",
                    className);

            TextView teacherNameTv = helper.getView(ViewIds.teacherNameTv);
            teacherNameTv.setText(info.getTeacherName());

            TextView lessonTiemTv = helper.getView(ViewIds.lessonTimeTv);
            // Start and end times are millisecond values turned into Dates, formatted, and joined
            // by a hyphen.
            lessonTiemTv.setText(DateFormatter.format(new Date(info.getCurrentSessionStartTime()), "") + "-" +
                    DateFormatter.format(new Date(info.getCurrentSessionEndTime()), ""));

            YxButton lessonBackBtn = helper.getView(ViewIds.lessonBackBtn);

            styleButton(lessonBackBtn);

            YxButton toReportLesson = helper.getView(ViewIds.toReportLesson);
            if (info.getGoodType() == 1002) {
                toReportLesson.setText(CommonUtils.getReportText(info.getStudentReport(), "", ""));
                styleButton(toReportLesson);
                toReportLesson.setVisibility(View.VISIBLE);
            } else {
                // RecyclerView reuses row views, so this explicit GONE matters: a row recycled
                // from a 1002 lesson would otherwise keep its report button.
                toReportLesson.setVisibility(View.GONE);
            }

        }
        // Registered even when info is null, so clicks on both buttons reach the adapter's child
        // click listener.
        helper.addOnClickListener(ViewIds.lessonBackBtn, ViewIds.toReportLesson);
    }

    /**
     * Normal state: r25 text over a c01 background, with r25 and 2.0F in the normal style. Pressed
     * state: an r30 background, with the same r25 and 2.0F in the pressed style.
     */
    public final void styleButton(YxButton pressBgColor) {
        pressBgColor.setNormalTextColor(ContextCompat.getColor(this.mContext, ColorIds.r25));
        pressBgColor.setNormalBgColor(ContextCompat.getColor(this.mContext, ColorIds.c01));
        pressBgColor.setNormalStyle(2.0F, ContextCompat.getColor(this.mContext, ColorIds.r25), 0.0F, 0.0F);
        pressBgColor.setPressBgColor(ContextCompat.getColor(this.mContext, ColorIds.r30));
        pressBgColor.setPressStyle(2.0F, ContextCompat.getColor(this.mContext, ColorIds.r25), 0.0F, 0.0F);
    }


}
