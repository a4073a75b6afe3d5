/*
 * Runs as the finally handler of a sign-up code request: it hides the progress indicator and makes
 * the code button clickable again.
 */
package com.dravotec.huixue.pad.user.register

import kotlin.jvm.internal.Lambda

class GetVCodeOnFinally(@JvmField val presenter: RegisterPresenter) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        presenter.view.dismissProgress()
        presenter.view.setVCodeClickable(true)
    }
}
