package app.user.resetpassword;

import app.mvp.NetworkPresenter;

public interface ResetPasswordPresenter extends NetworkPresenter<ResetPasswordView> {
}
