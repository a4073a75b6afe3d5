/*
 * Provides a UserCache whose only added member is a lazily built YxSP store named
 * concract_share_preference.
 */
package com.dravotec.huixue.library.data.channel.cache.impl

import android.content.Context
import app.cache.api.UserCache
import app.kodein.config.KodeinHolder
import com.github.salomonbrys.kodein.instance
import com.allalix.yxsp.YxSP
import com.allalix.yxsp.YxSPFactory

class ContractConfirmCacheImpl: UserCache {

    /**
     * This is built on first access, so the Kodein container must be ready before yxSP is read.
     */
    val yxSP: YxSP by lazy {
        YxSPFactory.create(
            KodeinHolder.kodein.instance(),
            "concract_share_preference", Context.MODE_MULTI_PROCESS
        )
    }
}
