/*
 * Handles a failure result from a sign-up code request. Code 1008 records this phone as registered
 * and flags the phone field, and any other code toasts the server's message.
 */
package com.dravotec.huixue.pad.user.register

import com.dravotec.huixue.library.data.net.core.HxResult
import kotlin.jvm.internal.Lambda

class GetVCodeOnFail(@JvmField val presenter: RegisterPresenter, @JvmField val phoneNumber: String) : Lambda<Unit>(1), (HxResult<Any?>) -> Unit {
    override operator fun invoke(it: HxResult<Any?>) {
        when (it.code) {
            // 1008: phone number already registered
            1008 -> {
                presenter.registeredPhones.add(phoneNumber)
                presenter.view.showPhoneNumberError("该手机号已注册，请直接登录")
            }

            else -> presenter.view.toast(it.msg)
        }
    }
}
