package app.comment.view;

import com.dravotec.huixue.library.data.channel.api.entities.respond.CommentData;

import app.mvp.PresenterView;

import d.c0.a.BaseViewApi;

/**
 * Unlike CommentNavigator, this jumpToReportSuccessView takes no ids at all.
 */
public interface CommentView extends PresenterView<CommentPresenter>, BaseViewApi {
    void showData(CommentData data);

    void jumpToReportSuccessView();
}
