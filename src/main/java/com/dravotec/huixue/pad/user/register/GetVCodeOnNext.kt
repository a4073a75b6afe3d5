/*
 * Handles a successful sign-up code request by toasting that the code was sent, then starting the
 * view's code countdown.
 */
package com.dravotec.huixue.pad.user.register

import kotlin.jvm.internal.Lambda

class GetVCodeOnNext(@JvmField val presenter: RegisterPresenter) : Lambda<Unit>(1), (Any?) -> Unit {
    override operator fun invoke(it: Any?) {
        presenter.view.toast("验证码发送成功")
        presenter.view.startVCodeCount()
    }
}
