package com.dravotec.huixue.library.data.repositories.impl

import d.a.a.a.m.f.api.UserCenterApi
import d.a.a.a.m.f.api.UserAccountApi
import com.dravotec.huixue.library.data.channel.api.entities.respond.ExtendInfo
import app.cache.api.UserCacheSource
import com.dravotec.huixue.library.data.channel.cache.impl.UserSpImpl
import app.kodein.config.KodeinHolder
import com.dravotec.huixue.library.data.net.core.HxResult
import com.app.common.net.result.handleResult
import app.service.UploadService
import com.github.salomonbrys.kodein.instance

import io.reactivex.functions.Function
import io.reactivex.Flowable

/**
 *  Description :用户数据管理
 *
 */
internal class UserRepository(
    private val usersService: UserAccountApi = KodeinHolder.kodein.instance(),
    private val userCenterService: UserCenterApi = KodeinHolder.kodein.instance(),
    private val userInfoCache: UserCacheSource = KodeinHolder.kodein.instance()
) : UploadService {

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
                    // Read back even when the response had no data, so the last stored value is
                    // returned instead.
                    val sp = userSp as UserSpImpl
                    val str = sp.yxSp.getString("extend_info", "")
                    // An empty stored string means nothing was saved yet; data then stays null.
                    t.data = if (str.isEmpty()) null else sp.gson.fromJson(str, ExtendInfo::class.java)
                    return t
                }
            })
        return handleResult(result, false) {
            // Without server or stored data, callers get a default ExtendInfo rather than null.
            it.data = it.data ?: ExtendInfo()
        }
    }

}
