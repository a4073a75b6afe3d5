/*
 * View contract for the course-items screen: it receives a list of CourseItem and also acts as a
 * refresh delegate.
 */
package app.course.items;

import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseItem;

import app.mvp.PresenterView;

import core.view.RefreshDelegateApi;

import java.util.List;

public interface CourseItemsView extends PresenterView<CourseItemsPresenter>, RefreshDelegateApi {
    void updateData(List<CourseItem> data);
}
