/*
 * Checks reset-password input locally, calls the upload service, and turns each outcome into view
 * calls. Both requests follow one path: validate, which reports its own error, then show progress,
 * then subscribe with separate branches for transport errors, server failure codes and success,
 * with onFinally undoing the progress state. Phones the server reports with code 1006 are added to
 * the set that phoneNumberVerifier was built from, so that set is state shared by both requests.
 * The presenter installs itself on the view in init, so it must be built after the view exists.
 */
package com.dravotec.huixue.pad.user.password

import app.kodein.config.KodeinHolder
import app.service.UploadService
import app.user.resetpassword.ResetPasswordPresenter as ResetPasswordPresenterContract
import app.user.resetpassword.ResetPasswordView
import lib.mvp.ViewContract
import com.dravotec.huixue.library.data.channel.api.entities.request.ResetPasswordParam
import com.dravotec.huixue.library.data.channel.api.entities.request.VCodeParam
import com.dravotec.huixue.pad.user.validate
import com.dravotec.huixue.pad.user.verifyPassword
import com.dravotec.huixue.pad.user.verifyPhoneNumber
import com.github.salomonbrys.kodein.instance

class ResetPasswordPresenter(view: ResetPasswordView,
                             private val userDataSource: UploadService = KodeinHolder.kodein.instance()
) : ResetPasswordPresenterContract {

    private val resetPasswordView: ResetPasswordView = view

    /**
     * Only grows; no shown code removes a phone from it.
     */
    private val unregisteredPhones: MutableSet<String> = mutableSetOf()

    private val phoneNumberVerifier = verifyPhoneNumber(unregisteredPhones, "手机号还未注册，请先注册")

    init {
        resetPasswordView.presenter = this
    }

    override fun getView(): ViewContract<*> = resetPasswordView

    override fun getVCode(vCodeParam: VCodeParam) {
        if (validate(vCodeParam.phone, phoneNumberVerifier, resetPasswordView::showPhoneNumberError)) {
            // The button stays disabled until onFinally, which blocks duplicate requests while one
            // is running.
            resetPasswordView.setVCodeClickable(false)
            resetPasswordView.showProgress("正在获取验证码")
            resetPasswordView.showVCodeError("")
            resetPasswordView.clearVCodeInput()
            // onFinally runs for error, failure and success alike, so progress is always dismissed
            // and the button is re-enabled.
            userDataSource.getResetPasswordVCode(vCodeParam).uiSubscribeBy(
                    onError = { resetPasswordView.toast("获取验证码失败，请稍后重试") },
                    onFinally = { resetPasswordView.dismissProgress(); resetPasswordView.setVCodeClickable(true) },
                    onFail = {
                        if (it.code == 1006) {
                            unregisteredPhones.add(vCodeParam.phone)
                            resetPasswordView.showPhoneNumberError("手机号还未注册，请先注册")
                        } else {
                            resetPasswordView.toast(it.msg)
                        }
                    },
                    onNext = { resetPasswordView.toast("验证码发送成功"); resetPasswordView.startVCodeCount() })
        }
    }

    override fun resetPassword(resetPasswordParam: ResetPasswordParam) {
        // `and` is a plain function and does not short-circuit, so both checks run; a bad phone
        // plus a bad password shows both messages.
        val isVerified = validate(resetPasswordParam.phone, phoneNumberVerifier, resetPasswordView::showPhoneNumberError)
                .and(validate(resetPasswordParam.password, verifyPassword, resetPasswordView::showResetPasswordError))
        // Any old code error is cleared even when validation fails.
        resetPasswordView.showVCodeError("")
        if (isVerified) {
            resetPasswordView.showProgress("正在修改密码")
            userDataSource.resetPassword(resetPasswordParam).uiSubscribeBy(
                    onError = { resetPasswordView.toast("修改密码失败，请稍后重试") },
                    onFinally = { resetPasswordView.dismissProgress() },
                    onFail = {
                        when (it.code) {
                            // Also marks the phone in unregisteredPhones, as getVCode does for the
                            // same code.
                            1006 -> {
                                unregisteredPhones.add(resetPasswordParam.phone)
                                resetPasswordView.showPhoneNumberError("手机号还未注册，请先注册")
                            }
                            1007 -> {
                                // Only code 1007 is shown beside the code field; other codes fall
                                // through to the general error text.
                                resetPasswordView.showVCodeError("验证码错误，请重新输入")
                            }
                            else -> {
                                resetPasswordView.showResetPasswordError(it.msg)
                            }
                        }
                    },
                    onNext = { resetPasswordView.toast("密码修改成功"); resetPasswordView.gotoLogin() })
        }
    }

}
