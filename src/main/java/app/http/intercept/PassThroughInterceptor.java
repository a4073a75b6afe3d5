/*
 * Passes each request unchanged down the OkHttp interceptor chain and returns the response it gets
 * back, also unchanged.
 */
package app.http.intercept;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 透传，直接放行请求
 */

public class PassThroughInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        return response;
    }
}
