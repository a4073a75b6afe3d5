/*
 * Shows a retry toast on the view when a sign-up code request errors.
 */
package com.dravotec.huixue.pad.user.register

import kotlin.jvm.internal.Lambda

class GetVCodeOnError(@JvmField val presenter: RegisterPresenter) : Lambda<Unit>(1), (Throwable) -> Unit {
    override operator fun invoke(it: Throwable) {
        presenter.view.toast("获取验证码失败，请稍后重试")
    }
}
