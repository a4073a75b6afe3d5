/*
 * Presenter contract for the course-items screen, typed on CourseItemsView; it adds no members.
 */
package app.course.items;

import app.mvp.NetworkPresenter;

public interface CourseItemsPresenter extends NetworkPresenter<CourseItemsView> {
}
