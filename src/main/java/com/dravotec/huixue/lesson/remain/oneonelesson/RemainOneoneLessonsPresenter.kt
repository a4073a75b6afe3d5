/*
 * Fetches extend info from the repository and reports it to the view as a list of zero or one
 * items. An error or a failure both clear the list, and a failure also toasts its message.
 */
package com.dravotec.huixue.lesson.remain.oneonelesson

import app.course.extend.ExtendInfoPresenter
import app.course.extend.ExtendInfoView
import app.kodein.config.KodeinHolder
import app.service.UploadService
import com.dravotec.huixue.library.data.repositories.impl.UserRepository
import com.github.salomonbrys.kodein.instance
import lib.mvp.ViewContract

/**
 * The default comes from Kodein, but refresh casts it to UserRepository, so the injected object
 * must be one.
 */
class RemainOneoneLessonsPresenter(private val view: ExtendInfoView,
                                   private val userDataSource: UploadService = KodeinHolder.kodein.instance()) : ExtendInfoPresenter {

    fun refresh() {
        view.showRefresh()
        (userDataSource as UserRepository).getExtendInfo()
                .uiSubscribeBy(onError = { view.updateData(listOf()) }, onFinally = {
                    view.finishRefresh()
                }, onFail = {
                    view.toast(it.msg)
                    view.updateData(listOf())
                }) { view.updateData(listOf(it)) }
    }

    override fun getView(): ViewContract<*> {
        return view
    }
}
