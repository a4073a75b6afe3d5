/*
 * Screen contract for course details, driven by CourseDetailPresenter and able to show and hide
 * progress through ProgressDelegate. The presenter pushes the course info, the introduction items,
 * the outline and the teacher details into it. It also receives a created order through gotoPay,
 * and a source string through getFree.
 */
package app.course.detail;

import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseDetailInfo;
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseDetailTeacherInfo;
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseDetailTeacherIntro;
import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseOutlineItem;
import com.dravotec.huixue.library.data.channel.api.entities.respond.CreateOrderRespond;
import com.dravotec.huixue.library.data.repositories.entities.CourseIntroMultiItemEntity;

import app.mvp.PresenterView;
import core.view.ProgressDelegate;

import java.util.List;

public interface CourseDetailView extends PresenterView<CourseDetailPresenter>, ProgressDelegate {
    void showCourseInfo(CourseDetailInfo courseInfo);

    void showCourseIntro(List<CourseIntroMultiItemEntity> introItems);

    void showCourseOutline(List<CourseOutlineItem> outlineItems);

    /**
     * Teacher parameters and teacher info arrive together in one call, so the view renders them as
     * a pair.
     */
    void showTeacherIntro(CourseDetailTeacherIntro teacherParams, CourseDetailTeacherInfo teacherInfo);

    void postCourseInfo(CourseDetailInfo courseInfo);

    void getFree(String source);

    void gotoPay(CreateOrderRespond order);
}
