package com.dravotec.huixue.pad.user.personal

import android.annotation.SuppressLint
import com.dravotec.huixue.library.data.channel.cache.impl.UserSpImpl
import com.dravotec.huixue.library.data.repositories.impl.UserRepository
import com.github.salomonbrys.kodein.instance
import java.io.File
import app.replay.ui.toast.CommonUtils
import d.a.a.a.m.f.api.label.GradeLevel
import app.cache.api.UserCacheSource
import app.kodein.config.KodeinHolder
import app.service.AccountService
import app.service.UploadService
import app.user.personal.PersonalInfoPresenter2
import app.user.personal.PersonalInfoView
import lib.mvp.ViewContract

class PersonalInfoPresenter(
    private val view: PersonalInfoView,
    private val userInfoCache: UserCacheSource = KodeinHolder.kodein.instance(),
    private val userDataSource: UploadService = KodeinHolder.kodein.instance(),
    private val ksCloudDataSource: AccountService = KodeinHolder.kodein.instance()
) : PersonalInfoPresenter2 {

    override fun getView(): ViewContract<*> = view

    /**
     * Both casts require the injected instances to be UserRepository and UserSpImpl; any other
     * implementation throws ClassCastException here. On error or fail, username, avatar and grade
     * are all cleared with null.
     */
    @SuppressLint("CheckResult")
    override fun getUserInfo() {
        (userDataSource as UserRepository).userCenterService.getUserBasicInfo().uiSubscribeBy(
                //失败
                onError = {
                    view.showUsername(null)
                    view.showAvatar(null)
                    view.showGrade(null)
                },
                onFail = {
                    view.showUsername(null)
                    view.showAvatar(null)
                    view.showGrade(null)
                }) {
            //成功
            (userInfoCache as UserSpImpl).preferences().putString("key_avatar", it.avatar)
            (userInfoCache as UserSpImpl).setGrade(it.grade)

            view.showAvatar(it.avatar)
            view.showUsername(it.name)
            // The cache keeps the raw grade, while the view gets its display name from the lookup.
            view.showGrade(GradeLevel.gradeLookup.gradeName(it.grade))
        }
    }

    override fun changeAvatar(filePath: String) {
        // Dismissed in onFinally.
        view.showProgress()
        ksCloudDataSource.uploadImage(File(filePath), ImageType.Avatar).uiSubscribeBy(
                //失败
                onError = {
                    view.showAvatar(CommonUtils.errorMessage(it))
                },
                onFail = {
                    view.toast(it.msg)
                },
                onFinally = {
                    view.dismissProgress()
                }) {
            //成功
            view.toast("头像修改成功")
            // Reloading after a successful upload refreshes the cached avatar and shows the
            // server's value.
            getUserInfo()
        }
    }
}
