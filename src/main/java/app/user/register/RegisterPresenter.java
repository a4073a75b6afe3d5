/*
 * Register presenter contract that adds nothing beyond a network presenter bound to RegisterView.
 */
package app.user.register;

import app.mvp.NetworkPresenter;

public interface RegisterPresenter extends NetworkPresenter<RegisterView> {

}
