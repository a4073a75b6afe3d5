/*
 * Wraps the view's showPhoneNumberError as a (String) -> Unit, forwarding each message unchanged.
 */
package com.dravotec.huixue.pad.user.register

import app.user.register.RegisterView

class RegisterPresenterGetVCodePhoneVerified1(private val view: RegisterView) : (String) -> Unit {
    override operator fun invoke(it: String) {
        view.showPhoneNumberError(it)
    }
}
