/*
 * Lesson list screen contract with progress and load-more support for Lesson items, plus a call
 * that ends a refresh.
 */
package app.subject.list;

import com.dravotec.huixue.library.data.channel.api.entities.respond.Lesson;

import app.mvp.PresenterView;
import core.view.LoadMoreDelegate;
import core.view.ProgressDelegate;

public interface LessonListView extends PresenterView<LessonListPresenter>, ProgressDelegate,
        LoadMoreDelegate<Lesson> {


    void finishRefresh();
}
