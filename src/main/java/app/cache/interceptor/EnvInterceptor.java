/*
 * Rewrites each outgoing request for the selected server environment and tags it with the device
 * type. Process-wide static state drives it: currentEnv (RELEASE until changed), useHttp and the
 * hostConfigs list. All three are read afresh on every request, so a setter takes effect on the
 * next call. A request whose host matches a registered config gets the scheme and host of that
 * config's URI for currentEnv; other requests keep their URL. Every request then gets a
 * Device-Type header from the AppInfo bound in Kodein.
 */
package app.cache.interceptor;

import android.net.Uri;

import com.allalix.network.YxNetworkManager;
import com.dravotec.huixue.library.data.AppInfo;
import app.kodein.config.KodeinHolder;

import com.dravotec.huixue.library.data.DeviceType;
import com.dravotec.huixue.library.data.net.interceptor.ENV;
import com.github.salomonbrys.kodein.conf.ConfigurableKodein;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class EnvInterceptor implements Interceptor {
    public static final EnvInterceptor INSTANCE;

    /**
     * Selects which URI of a matching EnvHosts is used; intercept reads it on each request.
     */
    public static ENV currentEnv;

    /**
     * Every entry must be an EnvHosts, since intercept casts each one.
     */
    public static final List<EnvHostConfig> hostConfigs;

    /**
     * When true, rewritten requests use http regardless of the chosen URI's scheme.
     */
    public static boolean useHttp;

    static {
        EnvInterceptor envInterceptor = new EnvInterceptor();
        INSTANCE = envInterceptor;
        currentEnv = ENV.RELEASE;
        hostConfigs = new ArrayList<>();
    }

    public final ENV getCurrentEnv() {
        return currentEnv;
    }

    public final void setCurrentEnv(ENV env) {
        Intrinsics.checkParameterIsNotNull(env, "<set-?>");
        currentEnv = env;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        String host = chain.request().url().host();
        EnvHostConfig matchedConfig = null;
        // The loop does not stop at a match, so when several configs match, the last one in the
        // list wins.
        Iterator<EnvHostConfig> iter = hostConfigs.iterator();
        while (iter.hasNext()) {
            EnvHostConfig it = iter.next();
            Intrinsics.checkExpressionValueIsNotNull(host, "host");
            if (((EnvHosts) it).matchesHost(host)) {
                matchedConfig = it;
            }
        }

        HttpUrl url;
        if (matchedConfig != null) {
            ENV currentEvn = currentEnv;
            boolean forceHttp = useHttp;

            EnvHosts envHosts = (EnvHosts) matchedConfig;
            Intrinsics.checkParameterIsNotNull(currentEvn, "currentEvn");
            Uri uri;
            // EnvSwitchMap turns the env's ordinal into a case. For ENV.TEST the map holds 1, so
            // testUri is chosen; an env absent from the map reads 0 and throws.
            switch (EnvSwitchMap.$SwitchMap$com$dravotec$huixue$library$data$net$interceptor$ENV[currentEvn.ordinal()]) {
                case 1:
                    uri = envHosts.testUri;
                    break;
                case 2:
                    uri = envHosts.prereleaseUri;
                    break;
                case 3:
                    uri = envHosts.releaseUri;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // Only scheme and host are replaced; the path, query and other parts of the original
            // URL are kept.
            HttpUrl.Builder builder = chain.request().url().newBuilder();
            String scheme;
            if (forceHttp) {
                scheme = "http";
            } else {
                Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
                scheme = uri.getScheme();
                if (scheme == null) {
                    throw new IllegalArgumentException("uri.scheme must not be null");
                }
            }

            builder.scheme(scheme);
            Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
            String uriHost = uri.getHost();
            if (uriHost == null) {
                throw new IllegalArgumentException("uri.host must not be null");
            }
            builder.host(uriHost);
            // The rebuilt URL string goes through YxNetworkManager.apiUrl, and its result is
            // parsed again with HttpUrl.get.
            url = HttpUrl.get(YxNetworkManager.apiUrl(builder.build().toString()));
            Intrinsics.checkExpressionValueIsNotNull(url, "request.url().newBuilder\u2026l\"))\n            .build()");
        } else {
            url = chain.request().url();
        }

        ConfigurableKodein kodein = KodeinHolder.kodein;
        kodein.getKodein();
        // This throws ClassCastException if the bound instance is not an AppInfo.
        AppInfo appInfo = (AppInfo) kodein.Instance(new AppInfoTypeRef(), null);
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.url(url);
        DeviceType deviceType = appInfo.deviceType;
        if (deviceType == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // addHeader appends, so a Device-Type already on the request stays alongside this one.
        requestBuilder.addHeader("Device-Type", String.valueOf(deviceType.getValue()));
        Response response = chain.proceed(requestBuilder.build());
        Intrinsics.checkExpressionValueIsNotNull(response, "chain.proceed(newRequest)");
        return response;
    }

    public final boolean isUseHttp() {
        return useHttp;
    }

    public final void setUseHttp(boolean useHttp) {
        EnvInterceptor.useHttp = useHttp;
    }
}
