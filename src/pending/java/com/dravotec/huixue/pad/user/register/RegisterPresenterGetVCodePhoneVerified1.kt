package com.dravotec.huixue.pad.user.register

import app.user.register.RegisterView
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

/**
 * Callable bound to one RegisterView. Invoking it forwards the message to that view's
 * showPhoneNumberError.
 */
class RegisterPresenterGetVCodePhoneVerified1(view: RegisterView) : FunctionReference(1, view), (String) -> Unit {
    override operator fun invoke(it: String) {
        (receiver as RegisterView).showPhoneNumberError(it)
    }

    override val name: String
        get() = "showPhoneNumberError"

    override fun getOwner(): KDeclarationContainer = RegisterView::class

    /**
     * JVM descriptor: one String argument, void return.
     */
    override fun getSignature(): String = "showPhoneNumberError(Ljava/lang/String;)V"
}
