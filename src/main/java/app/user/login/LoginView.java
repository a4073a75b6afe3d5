/*
 * Login view contract that shows login error messages and exposes a MainNavigator for navigation.
 */
package app.user.login;

import app.mvp.PresenterView;
import app.ui.ids.MainNavigator;

public interface LoginView extends PresenterView<LoginPresenter> {
    void showLoginError(String errorMsg);

    MainNavigator getMainNavigator();
}
