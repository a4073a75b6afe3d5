package com.dravotec.huixue.library.data.repositories.impl

import com.dravotec.huixue.library.data.channel.api.UserCenterService
import com.dravotec.huixue.library.data.channel.api.UsersService
import com.dravotec.huixue.library.data.channel.api.entities.respond.ExtendInfo
import com.dravotec.huixue.library.data.channel.cache.UserCache
import com.dravotec.huixue.library.data.channel.cache.impl.UserSpImpl
import com.dravotec.huixue.library.data.di.DataKodein
import com.dravotec.huixue.library.data.net.core.HxResult
import com.dravotec.huixue.library.data.repositories.IUserRepository
import com.dravotec.base.rx.result.handleResult
import com.github.salomonbrys.kodein.instance

import io.reactivex.functions.Function
import io.reactivex.Flowable

/**
 *  Description :用户数据管理
 *
 */
internal class UserRepository(
    private val usersService: UsersService = DataKodein.kodein.instance(),
    private val userCenterService: UserCenterService = DataKodein.kodein.instance(),
    private val userInfoCache: UserCache = DataKodein.kodein.instance()
) : IUserRepository {

    private val userSp: UserCache = DataKodein.kodein.instance()

    override fun getExtendInfo(): Flowable<HxResult<ExtendInfo>> {
        val result = userCenterService.getExtendInfo()
            .map(object : Function<HxResult<ExtendInfo>, HxResult<ExtendInfo>> {
                override fun apply(t: HxResult<ExtendInfo>): HxResult<ExtendInfo> {
                    // Cache the fresh value, then always answer with the cached one
                    if (t.data != null) {
                        // Throws ClassCastException if the bound UserCache is not UserSpImpl.
                        val cache = userSp as UserSpImpl
                        cache.preferences.putString("extend_info", cache.jsonConverter.toJson(t.data!!))
                    }
                    // Read back even when the response had no data, so the last stored value is
                    // returned instead.
                    val sp = userSp as UserSpImpl
                    val str = sp.preferences.getString("extend_info", "")
                    // An empty stored string means nothing was saved yet; data then stays null.
                    t.data = if (str.isEmpty()) null else sp.jsonConverter.fromJson(str, ExtendInfo::class.java)
                    return t
                }
            })
        return handleResult(result, false) {
            // Without server or stored data, callers get a default ExtendInfo rather than null.
            it.data = it.data ?: ExtendInfo()
        }
    }

}
