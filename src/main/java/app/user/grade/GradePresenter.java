/*
 * Grade presenter contract, which stores the chosen grade as an int through saveGrade.
 */
package app.user.grade;

import app.mvp.NetworkPresenter;

public interface GradePresenter extends NetworkPresenter<GradeView>{
    void saveGrade(int grade);
}
