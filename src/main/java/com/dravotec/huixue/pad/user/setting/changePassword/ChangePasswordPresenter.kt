/*
 * Validates a new password and submits it through UploadService. It drives the fragment's progress
 * indicator, toasts and close action through the ChangePasswordContractView it was built with.
 */
package com.dravotec.huixue.pad.user.setting.changePassword

import app.kodein.config.KodeinHolder
import app.main.module.pad.user.setting.password.ChangePasswordContractPresenter
import app.main.module.pad.user.setting.password.ChangePasswordContractView
import lib.mvp.ViewContract
import app.service.UploadService
import com.github.salomonbrys.kodein.instance

class ChangePasswordPresenter(
    private val view: ChangePasswordContractView,
    private val dataSource: UploadService = KodeinHolder.kodein.instance()
): ChangePasswordContractPresenter {

    init {
        // Binding itself to the view at construction is what lets the fragment reach this
        // presenter.
        view.presenter = this
    }

    override fun getView(): ViewContract<*> {
        return view
    }

    fun changePassword(oldPassword: String, newPassword: String, confirmPassword: String) {
        // The mismatch check runs first, so a mismatched pair is reported even when both entries
        // are malformed.
        if (newPassword != confirmPassword) {
            view.toast("两次输入的密码不一致")
            return
        }

        // matches needs the whole string to fit, and \w covers letters, digits and underscore. So
        // "abc_12" passes, while "abc12" (five characters) and "abc-123" fail. The old password is
        // not checked here.
        if (newPassword.matches(Regex("\\w{6,16}")).not()) {
            view.toast("密码是6-16位字母或数字")
            return
        }

        view.showProgress()
        // dismissProgress runs in onFinally, so the indicator is cleared on both success and
        // failure, and success also closes the screen through finish.
        dataSource.changePassword(
                oldPassword,
                newPassword
        ).uiSubscribeBy(
                onFinally = {
                    view.dismissProgress()
                },
                onNext = {
                    view.toast("密码修改成功！")
                    view.finish()
                },
                onFail = {
                    view.toast(it.msg)
                }
        )
    }
}
