/*
 * Describes how one request should use the cache with three values, and converts that to and from
 * JSON through one shared Gson instance. toString writes the JSON and parse reads it back. parse
 * falls back to DEFAULT whenever the text cannot be turned into an object, so a caller always gets
 * a usable value. Three preset instances differ only in these three values.
 */
package com.dravotec.huixue.library.data.net.interceptor

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.Serializable

/**
 * Cache-Control 配置
 */
data class CustomCacheControl(
        //离线时是否强制使用缓存
        val forceCacheWhenOffline: Boolean,
        //强制刷新
        //本地不使用缓存，重新从网络获取数据
        val forceNetwork: Boolean,
        //最大缓存有效时间
        val maxAge: Int
) : Serializable {

    companion object {

        const val HEADER_KEY = "CustomCacheControl"

        val gson = Gson()

        /**
         * 默认缓存配置
         */
        val DEFAULT = CustomCacheControl(true, false, 60)
        /**
         * 强制刷新,从网络获取
         * 忽略缓存行为
         */
        val FORCE_REFRESH = CustomCacheControl(false, true, 60)

        /**
         * Uses the cache when offline, does not force the network, and sets maxAge to 7 * 24 * 60
         * * 60 = 604800, the number of seconds in seven days.
         */
        val PREFER_CACHE = CustomCacheControl(true, false, 7 * 24 * 60 * 60)

        fun parse(str: String): CustomCacheControl {
            val result: CustomCacheControl?
            try {
                val type = object : TypeToken<CustomCacheControl>() {}.type
                result = gson.fromJson<CustomCacheControl>(str, type)
            } catch (e: JsonSyntaxException) {
                // Only JsonSyntaxException is caught here; any other exception from Gson reaches
                // the caller.
                return getDefault()
            }

            // Gson returns null for input with no JSON value, such as blank text, so that case
            // also yields DEFAULT.
            if (result == null) {
                return getDefault()
            }
            return result
        }

        fun getDefault() = DEFAULT
    }

    /**
     * 转 Json String
     *
     * @return Json String
     */
    override fun toString(): String {
        val type = object : TypeToken<CustomCacheControl>() {}.type
        // Because of this override, string templates and logging print the JSON form, and parse
        // can read that form back.
        return gson.toJson(this, type) ?: ""
    }
}
