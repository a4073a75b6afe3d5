package com.dravotec.huixue.pad.user.grade

import app.cache.api.UserCacheSource
import app.kodein.config.KodeinHolder
import app.replay.ui.toast.CommonUtils
import app.service.UploadService
import app.user.grade.GradePresenter
import app.user.grade.GradeView
import com.app.common.net.result.filterResult
import com.dravotec.huixue.library.data.channel.api.entities.respond.UserBasicInfoData
import com.dravotec.huixue.library.data.repositories.impl.SetBasicInfoResult
import com.dravotec.huixue.library.data.repositories.impl.UserRepository
import com.github.salomonbrys.kodein.instance
import lib.mvp.ViewContract

/**
 * Saves the chosen grade to the user's basic info, then to the cache.
 */
class ChooseGradePresenter(
    private val view: GradeView,
    private val userInfoCache: UserCacheSource = KodeinHolder.kodein.instance(),
    private val userDataSource: UploadService = KodeinHolder.kodein.instance()
) : GradePresenter {

    override fun getView(): ViewContract<*> = view

    override fun saveGrade(grade: Int) {
        view.showProgress()
        (userDataSource as UserRepository).userCenterService.updateBasicInfo(UserBasicInfoData(
                avatar = userInfoCache.getAvatar(), name = userInfoCache.getName(), sex = userInfoCache.getSex(), grade = grade))
                .filterResult(false, SetBasicInfoResult)
                .uiSubscribeBy(
                        onError = {
                            view.toast(CommonUtils.errorMessage(it))
                            view.gradeResult(false)
                        },
                        onFail = {
                            view.toast(it.msg)
                            view.gradeResult(false)
                        },
                        onFinally = {
                            view.dismissProgress()
                        }) {
                    userInfoCache.setGrade(grade)
                    view.gradeResult(true)
                }
    }
}
