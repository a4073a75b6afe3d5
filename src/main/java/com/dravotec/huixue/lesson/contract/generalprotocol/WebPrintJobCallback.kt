/*
 * A function object taking a file path; when invoked, it calls ARouter navigation for ResourceApi,
 * then runs the login check against the fragment's activity.
 */
package com.dravotec.huixue.lesson.contract.generalprotocol

import app.account.login.LoginChecker
import com.alibaba.android.arouter.launcher.ARouter
import com.dravotec.huixue.library.router.ResourceApi

internal class WebPrintJobCallback(private val fragment: GeneralProtocolFragment)
    : (String) -> Unit {
    override fun invoke(filePath: String) {
        ARouter.getInstance().navigation(ResourceApi::class.java)

        LoginChecker.checkLogin(fragment.requireActivity())
    }
}
