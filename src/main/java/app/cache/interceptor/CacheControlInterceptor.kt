/*
 * Rewrites each outgoing request for caching. It adds a "customCacheKey" query parameter holding
 * the userId from the cache config, then picks a cache policy. With forceNetwork set, the request
 * skips the cache. Otherwise, if the device has no connected or connecting network and
 * forceCacheWhenOffline is set, the request must be answered from the cache.
 */
package app.cache.interceptor

import android.content.Context
import android.net.ConnectivityManager
import com.dravotec.huixue.library.data.net.interceptor.CustomCacheControl
import okhttp3.CacheControl
import okhttp3.Request

internal class CacheControlInterceptor(customCacheConfig: CacheConfig) : AbstractCacheInterceptor(customCacheConfig) {

    override fun adjustRequest(request: Request, customCacheControl: CustomCacheControl): Request {
        // cacheConfig is cast to UserCacheConfig here and below, so a config of any other type
        // throws ClassCastException.
        val url = request.url.newBuilder().apply {
            //添加缓存的key，这里直接采用userId
            addQueryParameter("customCacheKey", (cacheConfig as UserCacheConfig).userId)
        }.build()
        return request.newBuilder().apply { url(url) }.run {
            if (customCacheControl.forceNetwork) {
                this.cacheControl(CacheControl.FORCE_NETWORK)
                build()
            } else {
                val connectivityManager = (cacheConfig as UserCacheConfig).context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetworkInfo
                // If a network is present, or forceCacheWhenOffline is off, the request keeps
                // whatever cache control it already carried.
                if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting) {
                    if (customCacheControl.forceCacheWhenOffline) {
                        this.cacheControl(CacheControl.FORCE_CACHE)//无网络的情况下，强制使用缓存
                    }
                }
                build()
            }
        }
    }


}
