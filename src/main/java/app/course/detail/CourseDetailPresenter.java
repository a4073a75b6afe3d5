/*
 * Course detail actions the view can trigger: load course info, create an order, refresh schedule
 * and introduction.
 */
package app.course.detail;

import app.mvp.NetworkPresenter;

public interface CourseDetailPresenter extends NetworkPresenter<CourseDetailView> {
    void getCourseInfo();

    void createOrder();

    void refreshCourseTime();

    void refreshCourseIntro();
}
