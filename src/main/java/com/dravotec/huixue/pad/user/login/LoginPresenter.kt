package com.dravotec.huixue.pad.user.login

import app.kodein.config.KodeinHolder
import app.service.UploadService
import app.user.login.LoginView
import com.dravotec.huixue.library.data.channel.api.entities.request.LoginParam
import com.dravotec.huixue.library.data.repositories.impl.UserRepository
import com.github.salomonbrys.kodein.instance
import lib.mvp.ViewContract

/**
 * Logs the user in with the account and password of the login screen; on success the screen hands
 * over to the main screen, otherwise it shows why the login failed.
 */
class LoginPresenter(private val loginView: LoginView,
                     private val userDataSource: UploadService = KodeinHolder.kodein.instance()
) : app.user.login.LoginPresenter {

    override fun getView(): ViewContract<*> = loginView

    fun login(param: LoginParam) {
        loginView.showLoginError("")
        // Dismissed in onFinally, whether the login succeeds or fails.
        loginView.showProgress("正在登录")
        (userDataSource as UserRepository).login(param).uiSubscribeBy(
                onError = { loginView.showLoginError("登录失败，请稍后重试") },
                onFinally = { loginView.dismissProgress() },
                onFail = { loginView.showLoginError(it.msg) },
                onNext = { loginView.mainNavigator?.showMainScreen() })
    }
}
