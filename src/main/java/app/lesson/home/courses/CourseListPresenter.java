/*
 * Network presenter contract for the course list, bound to CourseListView.
 */
package app.lesson.home.courses;

import app.mvp.NetworkPresenter;

public interface CourseListPresenter extends NetworkPresenter<CourseListView> {

}
