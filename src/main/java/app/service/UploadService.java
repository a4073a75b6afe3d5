/*
 * Account calls, each answered as a Flowable of HxResult: extended info, two verification-code
 * requests, a password reset and a password change.
 */
package app.service;

import com.dravotec.huixue.library.data.channel.api.entities.request.ResetPasswordParam;
import com.dravotec.huixue.library.data.channel.api.entities.request.VCodeParam;
import com.dravotec.huixue.library.data.channel.api.entities.respond.ExtendInfo;
import com.dravotec.huixue.library.data.net.core.HxResult;

import io.reactivex.Flowable;

/**
 * The user's account data (bound to UserRepository).
 */
public interface UploadService {
    Flowable<HxResult<ExtendInfo>> getExtendInfo();

    Flowable<HxResult<Object>> getSignUpVCode(VCodeParam param);

    Flowable<HxResult<Object>> getResetPasswordVCode(VCodeParam param);

    Flowable<HxResult<Object>> resetPassword(ResetPasswordParam param);

    /**
     * Unlike resetPassword, this takes the old and new passwords as plain strings rather than as a
     * parameter object.
     */
    Flowable<HxResult<Object>> changePassword(String oldPassword, String newPassword);
}
