/*
 * View contract for the outline screen: it replaces the shown items with the given list.
 */
package app.course.outline;

import com.dravotec.huixue.library.data.channel.api.entities.respond.CourseOutlineItem;

import app.mvp.PresenterView;

import java.util.List;

public interface OutlineView extends PresenterView<OutlinePresenter> {
    void updateData(List<CourseOutlineItem> data);
}
