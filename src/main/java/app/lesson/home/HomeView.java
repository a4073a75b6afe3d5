/*
 * View contract for the home screen, paired with HomePresenter. It shows the nearest pending
 * session and opens a live course from the given LiveParams.
 */
package app.lesson.home;

import com.dravotec.huixue.library.data.channel.api.entities.respond.ClosestSession;
import com.dravotec.huixue.library.data.channel.api.entities.respond.LiveParams;

import app.mvp.PresenterView;

public interface HomeView extends PresenterView<HomePresenter> {
    void setRecentPendingCourse(ClosestSession session);

    void goLiveCourse(LiveParams liveParams);
}
