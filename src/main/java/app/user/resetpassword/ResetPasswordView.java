/*
 * Reset-password view that also acts as a VCodeView. The presenter reports field and overall
 * errors to it, clears the code input and sends it to login.
 */
package app.user.resetpassword;

import app.mvp.PresenterView;
import app.ui.ids.VCodeView;

public interface ResetPasswordView extends PresenterView<ResetPasswordPresenter>,VCodeView {
    void showResetPasswordError(String errorMsg);

    void clearVCodeInput();

    void gotoLogin();

    void showPhoneNumberError(String message);

    void showVCodeError(String message);
}
