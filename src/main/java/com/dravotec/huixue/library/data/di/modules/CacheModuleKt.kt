/*
 * Declares a Kodein module that maps each cache interface to the concrete class the data layer
 * uses for it.
 */
@file:JvmName("CacheModuleKt")

package com.dravotec.huixue.library.data.di.modules

import app.cache.api.HxCache
import app.cache.api.UserCache
import app.cache.api.UserCacheSource
import com.dravotec.huixue.library.data.channel.cache.impl.ContractConfirmCacheImpl
import com.dravotec.huixue.library.data.channel.cache.impl.HxSpImpl
import com.dravotec.huixue.library.data.channel.cache.impl.UserSpImpl
import com.github.salomonbrys.kodein.Kodein
import com.github.salomonbrys.kodein.bind
import com.github.salomonbrys.kodein.provider

val cacheModule = Kodein.Module {
    // Each provider builds a new object on every lookup, so fields held by one instance are not
    // shared with other injection sites.
    bind<HxCache>() with provider { HxSpImpl() }
    bind<UserCacheSource>() with provider { UserSpImpl() }
    bind<UserCache>() with provider { ContractConfirmCacheImpl() }
}
