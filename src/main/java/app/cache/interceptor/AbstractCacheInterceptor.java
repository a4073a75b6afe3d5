/*
 * OkHttp interceptor base that lets a request opt into a caching policy through a
 * CustomCacheControl header. intercept parses that header. When it yields a policy, the request
 * goes through adjustRequest before proceeding and the response goes through adjustResponse
 * afterwards; otherwise the call proceeds untouched. intercept is final, so subclasses override
 * only the two hooks and may read the shared cacheConfig.
 */
package app.cache.interceptor;

import com.dravotec.huixue.library.data.net.interceptor.CustomCacheControl;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class AbstractCacheInterceptor implements Interceptor {
    /**
     * Configuration handed to subclasses; the base class itself never reads it.
     */
    public final CacheConfig cacheConfig;

    public AbstractCacheInterceptor(CacheConfig cacheConfig) {
        Intrinsics.checkParameterIsNotNull(cacheConfig, "customCacheConfig");
        this.cacheConfig = cacheConfig;
    }

    /**
     * 调整请求
     * @param request       请求
     * @param customCacheControl 自定义缓存控制策略
     * @return 调整后的请求
     */
    public Request adjustRequest(Request request, CustomCacheControl customCacheControl) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(customCacheControl, "customCacheControl");
        // The default hook returns the request as is, so the CustomCacheControl header stays on
        // the outgoing request.
        return request;
    }

    /**
     * 调整响应
     * @param response       响应
     * @param customCacheControl 自定义缓存控制策略
     * @return 调整后的响应
     */
    public Response adjustResponse(Response response, CustomCacheControl customCacheControl) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        Intrinsics.checkParameterIsNotNull(customCacheControl, "customCacheControl");
        return response;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request request = chain.request();
        Intrinsics.checkExpressionValueIsNotNull(request, "request");
        String header = request.headers().get("CustomCacheControl");
        CustomCacheControl customCacheControl = null;
        // A missing header and a header that parse turns into null both leave customCacheControl
        // null and take the plain path.
        if (header != null) {
            customCacheControl = CustomCacheControl.Companion.parse(header);
        }
        // 是否指定缓存策略
        if (customCacheControl == null) {
            Response response = chain.proceed(request);
            Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(request)");
            return response;
        } else {
            Response response = chain.proceed(adjustRequest(request, customCacheControl));
            Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(newRequest)");
            return adjustResponse(response, customCacheControl);
        }
    }
}
