/*
 * Lesson list presenter contract: load lessons, and refresh them for one subject.
 */
package app.subject.list;

import app.mvp.NetworkPresenter;

public interface LessonListPresenter extends NetworkPresenter<LessonListView> {
    void loadLessons();
    void refreshLessons(String subject);


}
