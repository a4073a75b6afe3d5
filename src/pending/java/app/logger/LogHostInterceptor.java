package app.logger;

import android.net.Uri;

import okhttp3.HttpUrl;

import app.logger.LogManager;
import app.log.upload.LogCollector;

import x.a0_2;
import x.f0.f.f;
import x.t_2;
import x.y_2;

/**
 * Replaces each request's scheme and host with the debug or live endpoint. The LogTag header must
 * name a collector registered in LogManager's processors.
 */
public class LogHostInterceptor implements t_2 {
    @Override
    public a0_2 intercept(t_2.a chain) {
        y_2 request = ((f) chain).f;
        String name = request.c.a("LogTag");
        LogCollector collector = LogManager.instance
                .registry
                .processors
                .processors.get(name);
        String urlStr = LogManager.instance.debug ? collector.getTestUrl() : collector
                .getOnlineUrl();
        Uri uri = Uri.parse(LogManager.instance.debug ?
                "http://testlive-class-log.example" : "http://live-class-log.example");
        HttpUrl.Builder baseUrl = request.a_6.f();
        // Falls back to https and a fixed host when the parsed URI lacks a scheme or host.
        baseUrl.c(uri.getScheme() == null ? "https" : uri.getScheme());
        baseUrl.b(uri.getHost() == null ? "portal.example" : uri.getHost());
        HttpUrl httpUrl = baseUrl.a();
        y_2.a builder = new y_2.a(request);
        builder.c.c("LogTag");
        builder.a(httpUrl);
        y_2 newRequest = builder.a();
        return ((f) chain).a(newRequest);
    }
}
