/*
 * Grade view contract. It receives a boolean outcome from the presenter through gradeResult.
 */
package app.user.grade;

import app.mvp.PresenterView;

public interface GradeView extends PresenterView<GradePresenter> {
    void gradeResult(boolean result);
}
