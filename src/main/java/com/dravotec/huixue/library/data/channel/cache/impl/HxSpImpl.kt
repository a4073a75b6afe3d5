/*
 * Keeps the search history and a privacy-consent flag in a lazily created, multi-process YxSP
 * store named default_share_preference. The search items go in and out as one string that this
 * class does not inspect.
 */
package com.dravotec.huixue.library.data.channel.cache.impl

import android.content.Context
import app.cache.api.HxCache
import app.kodein.config.KodeinHolder
import com.github.salomonbrys.kodein.instance
import com.allalix.yxsp.YxSP
import com.allalix.yxsp.YxSPFactory

private const val KEY_SEARCH_ITEMS = "KEY_SEARCH_ITEMS"
private const val KEY_AGREE_THE_PRIVACY = "KEY_AGREE_THE_PRIVACY"

class HxSpImpl : HxCache {

    val yxSp: YxSP by lazy {
        YxSPFactory.create(
            KodeinHolder.kodein.instance(),
            "default_share_preference", Context.MODE_MULTI_PROCESS
        )
    }

    override fun setSearchItems(str: String) {
        yxSp.putString(KEY_SEARCH_ITEMS, str)
    }

    /**
     * This reads false until something stores true under KEY_AGREE_THE_PRIVACY.
     */
    override fun isAgreePrivacy(): Boolean {
        return yxSp.getBoolean(KEY_AGREE_THE_PRIVACY, false)
    }

    override fun getSearchItems():String {
        // When nothing is saved, this returns "[]" instead of an empty string, so a first read
        // gets an empty-list literal.
        return yxSp.getString(KEY_SEARCH_ITEMS, "[]")
    }
}
