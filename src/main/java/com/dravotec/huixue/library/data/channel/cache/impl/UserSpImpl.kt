/*
 * Stores the signed-in user's account, id, profile fields and video flag in a lazily created,
 * multi-process YxSP store named user_share_preference. saveLoginInfo writes these values in one
 * pass after login, and the getters read each key back with its own fallback. hasUserId builds on
 * getUserId. Grade falls back to -1 when it was never saved, unlike the default of 1 in
 * UserBasicInfoData.
 */
package com.dravotec.huixue.library.data.channel.cache.impl

import android.content.Context
import app.cache.api.UserCacheSource
import app.kodein.config.KodeinHolder
import com.dravotec.huixue.library.data.channel.api.entities.request.LoginParam
import com.dravotec.huixue.library.data.channel.api.entities.respond.LoginData
import com.dravotec.huixue.library.data.channel.api.entities.respond.UserBasicInfoData
import com.github.salomonbrys.kodein.instance
import com.google.gson.Gson
import com.allalix.yxsp.YxSP
import com.allalix.yxsp.YxSPFactory
import timber.log.Timber

private const val KEY_LOGIN_ACCOUNT = "key_login_account"
private const val KEY_PASSWORD = "key_password"
private const val KEY_ID = "key_id"
private const val KEY_NAME = "key_name"
private const val KEY_AVATAR = "key_avatar"
private const val KEY_GRADE = "key_grade"
private const val KEY_SEX = "key_sex"
private const val KEY_NEED_VIDEO = "key_need_video"

class UserSpImpl : UserCacheSource {

    val yxSp: YxSP by lazy {
        YxSPFactory.create(
            KodeinHolder.kodein.instance(),
            "user_share_preference", Context.MODE_MULTI_PROCESS
        )
    }

    val gson by lazy {
        Gson()
    }

    override fun saveLoginInfo(
        param: LoginParam,
        data: LoginData,
        basicInfoData: UserBasicInfoData
    ) {
        // A null username is stored as an empty string, so getLoginAccount then returns empty as
        // well.
        param.username.apply {
            yxSp.putString(KEY_LOGIN_ACCOUNT, this ?: "")
        }
        // The password key is overwritten with an empty string on every login, so no password from
        // this call is kept.
        yxSp.putString(KEY_PASSWORD, "")

        data.id.apply {
            yxSp.putString(KEY_ID, this)
        }


        yxSp.putString(KEY_NAME, basicInfoData.name)

        yxSp.putString(KEY_AVATAR, basicInfoData.avatar)

        yxSp.putInt(KEY_SEX, basicInfoData.sex)

        // This goes through setGrade so the value lands under the same key that getGrade reads.
        setGrade(basicInfoData.grade)

        // The incoming grade and the value read back are both logged, to show whether the write
        // reached the store.
        Timber.d("登录完成，basicInfoData.grade = %s", basicInfoData.grade)
        Timber.d("登录完成，年级字段 = %s", getGrade())
    }

    /**
     * This is true only for a non-empty stored id; because getUserId falls back to "", an unsaved
     * id reads as false.
     */
    override fun hasUserId(): Boolean {
        return getUserId().isNotEmpty()
    }

    override fun setUserId(value: String) {
        yxSp.putString(KEY_ID, value)
    }

    /**
     * This returns -1 when no grade was ever saved, for example before the first saveLoginInfo.
     */
    override fun getGrade(): Int {
        return yxSp.getInt(KEY_GRADE, -1)
    }

    override fun setGrade(value:Int){
        yxSp.putInt(KEY_GRADE, value)
    }

    override fun getUserId(): String {
        return yxSp.getString(KEY_ID, "")
    }

    override fun getLoginAccount(): String {
        return yxSp.getString(KEY_LOGIN_ACCOUNT, "")
    }

    override fun getName(): String {
        return yxSp.getString(KEY_NAME, "")
    }

    override fun getAvatar(): String {
        return yxSp.getString(KEY_AVATAR, "")
    }

    override fun getSex(): Int {
        return yxSp.getInt(KEY_SEX, 0)
    }

    override fun getNeedVideo(): Boolean {
        return yxSp.getBoolean(KEY_NEED_VIDEO, false)
    }

    override fun setNeedVideo(value: Boolean) {
        yxSp.putBoolean(KEY_NEED_VIDEO, value)
    }
}
