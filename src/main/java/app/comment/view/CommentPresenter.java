/*
 * Binds the comment screen's presenter to NetworkPresenter, typed on CommentView; it adds no
 * members.
 */
package app.comment.view;

import app.mvp.NetworkPresenter;

public interface CommentPresenter extends NetworkPresenter<CommentView> {
}
