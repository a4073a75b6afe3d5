/*
 * Rewrites the scheme and host of each logging request to the URL of the LogCollector named by its
 * LogTag header. It picks the collector's test URL in debug mode and its online URL otherwise,
 * keeps the original path and query, and strips LogTag before the request is sent.
 */
package app.logger;

import android.net.Uri;

import okhttp3.HttpUrl;

import com.allalix.network.YxNetworkManager;

import app.logger.LogManager;
import app.log.upload.LogCollector;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogHostInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String name = request.header("LogTag");
        LogCollector collector = LogManager.instance
                .registry
                .processors
                .processors.get(name);
        String urlStr = LogManager.instance.debug ? collector.getTestUrl() : collector
                .getOnlineUrl();
        Uri uri = Uri.parse(urlStr);
        HttpUrl.Builder baseUrl = request.url().newBuilder();
        // If the collector URL has no scheme or no host, the rewrite falls back to https and a
        // fixed default host.
        baseUrl.scheme(uri.getScheme() == null ? "https" : uri.getScheme());
        baseUrl.host(uri.getHost() == null ? "portal.example" : uri.getHost());
        HttpUrl httpUrl = HttpUrl.get(YxNetworkManager.apiUrl(baseUrl.build().toString()));
        Request.Builder builder = request.newBuilder();
        builder.removeHeader("LogTag");
        builder.url(httpUrl);
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }
}
