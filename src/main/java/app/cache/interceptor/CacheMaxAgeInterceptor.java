/*
 * Forces a public max-age on responses whose request carried a CustomCacheControl header, taking
 * the age from that header's parsed value.
 */
package app.cache.interceptor;

import com.dravotec.huixue.library.data.net.interceptor.CustomCacheControl;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;

public final class CacheMaxAgeInterceptor extends AbstractCacheInterceptor {
    public CacheMaxAgeInterceptor(CacheConfig customCacheConfig) {
        super(customCacheConfig);
    }

    @Override
    public Response adjustResponse(Response response, CustomCacheControl customCacheControl) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        Intrinsics.checkParameterIsNotNull(customCacheControl, "customCacheControl");
        Response newResponse = response.newBuilder()
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", "public, max-age=" + customCacheControl.getMaxAge())
                .build();
        Intrinsics.checkExpressionValueIsNotNull(newResponse, "response.newBuilder()\n  \u2026                 .build()");
        return newResponse;
    }
}
