/*
 * Curriculum screen contract driven by CurriculumContractPresenter, with refresh control from
 * RefreshDelegateApi. It keeps lessons by month and day: the presenter adds a month's map from
 * each day to its lesson list, asks whether a month is already present, and shows or reads one
 * day's lessons. It also opens live courses, shows an empty state and changes the selected date.
 */
package app.curriculum;

import com.dravotec.huixue.library.data.channel.api.entities.respond.LiveParams;
import com.dravotec.huixue.library.data.channel.api.entities.respond.TableLessonInfo;
import com.allalix.calendar.YearMonth;
import com.allalix.calendar.YearMonthDay;

import app.mvp.PresenterView;
import core.view.RefreshDelegateApi;

import java.util.List;
import java.util.Map;

public interface CurriculumView extends PresenterView<CurriculumContractPresenter>, RefreshDelegateApi {


    void addLessonsOfMonth(YearMonth yearMonth, Map<YearMonthDay, ? extends List<TableLessonInfo>> lessonsOfMonth);

    boolean hasLessonsOfMonth(YearMonth yearMonth);

    void showLessons(YearMonthDay yearMonthDay, List<TableLessonInfo> lessons, int firstVisibleItemPosition);

    List<TableLessonInfo> getLessonsAt(YearMonthDay yearMonthDay);

    void goLiveCourse(LiveParams liveParams);

    void showEmptyView();

    /**
     * The date arrives as a timestamp number, not as a YearMonthDay.
     */
    void changeDate(long dateTimestamp);

}
