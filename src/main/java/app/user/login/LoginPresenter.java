/*
 * Login presenter contract that adds nothing beyond a network presenter bound to LoginView.
 */
package app.user.login;

import app.mvp.NetworkPresenter;

public interface LoginPresenter extends NetworkPresenter<LoginView> {
}
