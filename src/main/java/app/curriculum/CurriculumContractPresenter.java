/*
 * Curriculum presenter contract with one call that fetches the lessons of a given year and month.
 */
package app.curriculum;

import com.allalix.calendar.YearMonth;

import app.mvp.NetworkPresenter;

public interface CurriculumContractPresenter extends NetworkPresenter<CurriculumView> {
    void getMonthlyLessons(YearMonth yearMonth, boolean force);
}
