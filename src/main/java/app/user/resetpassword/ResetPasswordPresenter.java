/*
 * Reset-password presenter contract. getVCode requests a code with a VCodeParam, and resetPassword
 * submits a ResetPasswordParam.
 */
package app.user.resetpassword;

import app.mvp.NetworkPresenter;

import com.dravotec.huixue.library.data.channel.api.entities.request.ResetPasswordParam;
import com.dravotec.huixue.library.data.channel.api.entities.request.VCodeParam;

public interface ResetPasswordPresenter extends NetworkPresenter<ResetPasswordView> {
    void getVCode(VCodeParam vCodeParam);

    void resetPassword(ResetPasswordParam resetPasswordParam);
}
