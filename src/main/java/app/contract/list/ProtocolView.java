/*
 * Screen contract the protocol presenter drives: it shows an error page, opens a lesson protocol's
 * page, and exposes its RecyclerView.
 */
package app.contract.list;

import android.support.v7.widget.RecyclerView;

import com.dravotec.huixue.library.data.channel.api.entities.respond.LessonProtocol;

import app.mvp.PresenterView;

public interface ProtocolView extends PresenterView<ProtocolPresenter> {
    void showErrorPage();

    void gotoLessonProtocolPage(LessonProtocol info);

    RecyclerView getRecyclerView();
}
