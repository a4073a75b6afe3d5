/*
 * Account and user-center repository that implements UploadService by forwarding each call to
 * UserAccountApi or UserCenterApi and returning the resulting Flowable of HxResult. The
 * constructor dependencies default to Kodein instances, so callers may pass their own.
 * getExtendInfo also routes the response through the key-value store held by UserSpImpl, writing
 * fresh data and reading back the cached copy. login chains the login response into
 * LoginResultMapper, which is handed this repository and the original parameters.
 */
package com.dravotec.huixue.library.data.repositories.impl

import d.a.a.a.m.f.api.UserCenterApi
import d.a.a.a.m.f.api.UserAccountApi
import app.service.impl.LoginResultMapper
import com.dravotec.huixue.library.data.channel.api.entities.request.LoginParam
import com.dravotec.huixue.library.data.channel.api.entities.request.PasswordParams
import com.dravotec.huixue.library.data.channel.api.entities.request.RegisterParam
import com.dravotec.huixue.library.data.channel.api.entities.request.ResetPasswordParam
import com.dravotec.huixue.library.data.channel.api.entities.request.VCodeParam
import com.dravotec.huixue.library.data.channel.api.entities.respond.ExtendInfo
import com.dravotec.huixue.library.data.channel.api.entities.respond.LoginData
import app.cache.api.UserCacheSource
import com.dravotec.huixue.library.data.channel.cache.impl.UserSpImpl
import app.kodein.config.KodeinHolder
import com.dravotec.huixue.library.data.net.core.HxResult
import com.app.common.net.result.handleResult
import app.service.UploadService
import com.github.salomonbrys.kodein.instance

import io.reactivex.functions.Function
import io.reactivex.Flowable
import org.reactivestreams.Publisher

/**
 *  Description :用户数据管理
 *
 */
class UserRepository(
    @JvmField val userApi: UserAccountApi = KodeinHolder.kodein.instance(),
    @JvmField val userCenterService: UserCenterApi = KodeinHolder.kodein.instance(),
    @JvmField val userCacheSource: UserCacheSource = KodeinHolder.kodein.instance()
) : UploadService {

    /**
     * Resolved from Kodein separately from the userCacheSource parameter, so a cache passed to the
     * constructor is not the one getExtendInfo reads and writes.
     */
    private val userSp: UserCacheSource = KodeinHolder.kodein.instance()

    override fun getExtendInfo(): Flowable<HxResult<ExtendInfo>> {
        val result = userCenterService.getExtendStats()
            .map(object : Function<HxResult<ExtendInfo>, HxResult<ExtendInfo>> {
                override fun apply(t: HxResult<ExtendInfo>): HxResult<ExtendInfo> {
                    // Cache the fresh value, then always answer with the cached one
                    if (t.data != null) {
                        // Throws ClassCastException if the bound UserCacheSource is not UserSpImpl.
                        val cache = userSp as UserSpImpl
                        cache.yxSp.putString("extend_info", cache.gson.toJson(t.data!!))
                    }
                    // The value is read back even when the response had null data, so a previously
                    // cached ExtendInfo is still served. An empty string means nothing was cached
                    // and yields null.
                    val sp = userSp as UserSpImpl
                    val str = sp.yxSp.getString("extend_info", "")
                    t.data = if (str.isEmpty()) null else sp.gson.fromJson(str, ExtendInfo::class.java)
                    return t
                }
            })
        // The block fills data with an empty ExtendInfo() when neither the response nor the cache
        // supplied one. An example is a first call whose response carries no data.
        return handleResult(result, false) {
            it.data = it.data ?: ExtendInfo()
        }
    }

    /** Logs in, then fetches and stores the user's basic info; true once both succeeded. */
    @Suppress("UNCHECKED_CAST")
    fun login(param: LoginParam): Flowable<HxResult<Boolean>> = userApi.login(param)
        .flatMap(LoginResultMapper<Any, Any>(this, param) as Function<HxResult<LoginData>, Publisher<HxResult<Boolean>>>)

    /**
     * Unlike the neighbouring calls, register is not an UploadService override, and its result is
     * returned without any processing.
     */
    fun register(param: RegisterParam): Flowable<HxResult<Any>> = userApi.register(param)

    override fun getSignUpVCode(param: VCodeParam): Flowable<HxResult<Any>> = userApi.sendSignUpVCode(param)

    override fun getResetPasswordVCode(param: VCodeParam): Flowable<HxResult<Any>> = userApi.sendRetrievalVCode(param)

    override fun resetPassword(param: ResetPasswordParam): Flowable<HxResult<Any>> = userApi.resetPassword(param)

    /**
     * Wraps the two passwords into PasswordParams in old-then-new order and sends them through the
     * user-center API rather than the account API.
     */
    override fun changePassword(oldPassword: String, newPassword: String): Flowable<HxResult<Any>> =
        userCenterService.updatePassword(PasswordParams(oldPassword, newPassword))

}
