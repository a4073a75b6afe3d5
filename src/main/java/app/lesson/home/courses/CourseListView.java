/*
 * Course-list view contract that combines presenter binding, progress display and CourseListInfo
 * paging, plus a callback to end a refresh.
 */
package app.lesson.home.courses;

import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseListInfo;

import core.view.LoadMoreDelegate;
import core.view.ProgressDelegate;

import app.mvp.PresenterView;

public interface CourseListView extends PresenterView<CourseListPresenter>,
        ProgressDelegate, LoadMoreDelegate<CourseListInfo> {

    void finishRefresh();
}
