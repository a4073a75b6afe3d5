package com.dravotec.huixue.lesson.contract.generalprotocol

import app.account.login.LoginChecker
import app.routing.Router
import com.dravotec.huixue.library.router.ResourceApi

internal class WebPrintJobCallback(private val fragment: GeneralProtocolFragment)
    : (String) -> Unit {
    override fun invoke(filePath: String) {
        Router.getInstance().navigation(ResourceApi::class.java)

        // requireActivity throws if the fragment is detached when this runs.
        LoginChecker.checkLogin(fragment.requireActivity())
    }
}
