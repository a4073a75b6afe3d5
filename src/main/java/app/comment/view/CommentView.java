/*
 * View contract for the comment screen: show the loaded comment data, and move to the
 * report-success screen.
 */
package app.comment.view;

import com.dravotec.huixue.library.data.channel.api.entities.respond.CommentData;

import app.mvp.PresenterView;


public interface CommentView extends PresenterView<CommentPresenter> {
    void showData(CommentData data);

    void jumpToReportSuccessView();
}
