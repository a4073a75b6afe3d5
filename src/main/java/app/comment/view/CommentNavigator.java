/*
 * Navigation contract: go to the learn view, or to report success with course and key-point ids.
 */
package app.comment.view;

public interface CommentNavigator {
    void jumpToLearnView();

    void jumpToReportSuccessView(int courseId, int lastCourseKeyPointId);
}
