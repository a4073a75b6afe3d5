package app.lesson.home.courses;

import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseListInfo;

import app.view.LoadMoreDelegate;
import app.view.LoadingContract;

import app.mvp.PresenterView;

/**
 * Course list view with loading state and paged loading of CourseListInfo.
 */
public interface CourseListView extends PresenterView<CourseListPresenter>,
        LoadingContract, LoadMoreDelegate<CourseListInfo> {

    void finishRefresh();
}
