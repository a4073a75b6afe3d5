/*
 * Fetches the signed-in user's basic info and shows the name, avatar and grade on the view, and
 * runs the avatar change as one reactive chain. getUserInfo reads from the user center service
 * behind the upload data source and writes the avatar and grade into the user cache before
 * updating the view. changeAvatar compresses the chosen file, uploads it, sets the upload as the
 * avatar, then calls getUserInfo so the view and cache show the new avatar.
 */
package com.dravotec.huixue.pad.user.personal

import android.annotation.SuppressLint
import com.dravotec.huixue.library.data.channel.cache.impl.UserSpImpl
import com.dravotec.huixue.library.data.repositories.impl.UserRepository
import com.github.salomonbrys.kodein.instance
import java.io.File
import java.util.concurrent.Callable
import app.user.personal.AvatarChangeFunction
import app.user.personal.AvatarCompressCallable
import app.user.personal.AvatarUploadFunction
import com.dravotec.huixue.library.data.channel.api.entities.respond.KSFileInfo
import com.dravotec.huixue.library.data.net.core.HxResult
import io.reactivex.Flowable
import io.reactivex.functions.Function
import app.replay.ui.toast.CommonUtils
import d.a.a.a.m.f.api.label.GradeLevel
import app.cache.api.UserCacheSource
import app.kodein.config.KodeinHolder
import app.service.AccountService
import app.service.UploadService
import app.user.personal.PersonalInfoContractPresenter
import app.user.personal.PersonalInfoView
import lib.mvp.ViewContract

/**
 * The injected sources must be UserRepository and UserSpImpl instances, since getUserInfo casts to
 * those concrete types and would throw ClassCastException otherwise.
 */
class PersonalInfoPresenter(
    private val view: PersonalInfoView,
    private val userInfoCache: UserCacheSource = KodeinHolder.kodein.instance(),
    @JvmField val userDataSource: UploadService = KodeinHolder.kodein.instance(),
    @JvmField val ksCloudDataSource: AccountService = KodeinHolder.kodein.instance()
) : PersonalInfoContractPresenter {

    override fun getView(): ViewContract<*> = view

    /**
     * Error and fail both pass null for all three fields, so the view ends up in one empty state
     * whatever the failure.
     */
    @SuppressLint("CheckResult")
    override fun getUserInfo() {
        (userDataSource as UserRepository).userCenterService.getBasicInfo().uiSubscribeBy(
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
            (userInfoCache as UserSpImpl).yxSp.putString("key_avatar", it.avatar)
            (userInfoCache as UserSpImpl).setGrade(it.grade)

            view.showAvatar(it.avatar)
            view.showUsername(it.name)
            // The raw grade code is cached as is, but the view gets the display name looked up
            // from it.
            view.showGrade(GradeLevel.gradeLookup.gradeName(it.grade))
        }
    }

    /**
     * The casts narrow the step classes from their Any type arguments to the concrete Callable and
     * Function types that Flowable needs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun changeAvatar(filePath: String) {
        // The dialog is hidden in onFinally, so it closes after success, fail or error.
        view.showProgress()
        // Compress, upload to the cloud store, then set the uploaded file as the avatar.
        Flowable.fromCallable(AvatarCompressCallable<File>(File(filePath)) as Callable<File>)
                .flatMap(AvatarUploadFunction<File, Any>(this) as Function<File, Flowable<KSFileInfo>>)
                .flatMap(AvatarChangeFunction<KSFileInfo, Any>(this) as Function<KSFileInfo, Flowable<HxResult<Any>>>)
                .uiSubscribeBy(
                //失败
                onError = {
                    view.toast(CommonUtils.errorMessage(it))
                },
                onFail = {
                    view.toast(it.msg)
                },
                onFinally = {
                    view.dismissProgress()
                }) {
            //成功
            view.toast("头像修改成功")
            // Reloads the profile so the new avatar is fetched, shown and written back to the
            // cache under key_avatar.
            getUserInfo()
        }
    }
}
