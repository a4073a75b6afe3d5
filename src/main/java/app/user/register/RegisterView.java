/*
 * Register view contract that also acts as a VCodeView. The presenter uses it to report errors for
 * each input field or for the whole registration, set the grade, clear the code input, reach the
 * decor view and call robotLogin.
 */
package app.user.register;

import android.view.ViewGroup;

import app.mvp.PresenterView;
import app.ui.ids.VCodeView;

public interface RegisterView extends PresenterView<RegisterPresenter> , VCodeView{
    void setGrade(String gradeUrl, int grade);

    void showNameError(String errorMsg);

    void showPhoneNumberError(String errorMsg);

    void showVCodeError(String errorMsg);

    void showPasswordError(String errorMsg);

    void clearVCodeInput();

    void showRegisterError(String errorMsg);

    ViewGroup getDecorView();

    void robotLogin();
}
