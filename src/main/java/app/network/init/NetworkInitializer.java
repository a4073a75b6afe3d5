/*
 * Sets up the app's networking. init reads the saved environment and HTTP flag from the HxSpImpl
 * preference store, then builds one client configuration and hands it to the network manager named
 * "fd". That configuration holds a persistent cookie jar, environment, debugging and caching
 * interceptors, an access checker and an error handler. The setters change the live environment on
 * EnvInterceptor and write the same preference keys, so the choice survives the next init.
 * clearCookies relies on the cookie jar that init creates and throws if init has not run.
 */
package app.network.init;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.dravotec.huixue.library.data.channel.cache.impl.HxSpImpl;
import com.dravotec.huixue.library.data.net.interceptor.ENV;
import com.didichuxing.doraemonkit.kit.network.okhttp.interceptor.DoraemonInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.github.salomonbrys.kodein.conf.ConfigurableKodein;
import com.allalix.kit.Kit;
import com.allalix.network.YxNetworkManager;

import com.dravotec.huixue.library.data.AppInfo;
import app.cache.api.HxCache;
import app.cache.interceptor.CacheControlInterceptor;
import app.cache.interceptor.CacheMaxAgeInterceptor;
import app.cache.interceptor.EnvHosts;
import app.cache.interceptor.EnvInterceptor;
import app.cache.interceptor.UserCacheConfig;
import app.kodein.config.KodeinHolder;
import app.net.error.AccessibleChecker;
import app.net.error.NetworkErrorHandler;
import app.network.NetworkConfig;
import app.network.cookie.AppCookieJar;
import app.network.cookie.SharedPrefsCookieStore;

import com.github.salomonbrys.kodein.TypeReference;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.Interceptor;

public final class NetworkInitializer {
    /**
     * Resolved once at class load from the shared Kodein container. The methods below cast it to
     * HxSpImpl, so any other bound type makes them throw ClassCastException.
     */
    public static final HxCache cacheStore;
    /**
     * Set by init. clearCookies reads its store, which must be the SharedPrefsCookieStore that
     * init supplies.
     */
    public static AppCookieJar cookieManager;
    public static final NetworkInitializer INSTANCE = new NetworkInitializer();

    static {
        ConfigurableKodein kodein = KodeinHolder.kodein;
        kodein.getKodein();
        cacheStore = (HxCache) kodein.Instance(new TypeReference<HxCache>() {}, null);
    }

    /**
     * Clears cookies in three places: the platform WebView cookie manager, the persisted cookie
     * preferences and the store's in-memory cookie collection. As a result, neither web views nor
     * later HTTP requests keep the old session.
     */
    public final void clearCookies() {
        AppCookieJar cookieJar = cookieManager;
        if (cookieJar != null) {
            SharedPrefsCookieStore cookieStore = (SharedPrefsCookieStore) cookieJar.store;
            // CookieSyncManager must be created before the getInstance call at the end, which
            // would otherwise fail.
            CookieSyncManager.createInstance(cookieStore.context.getApplicationContext());
            CookieManager instance = CookieManager.getInstance();
            instance.setAcceptCookie(true);
            instance.removeSessionCookie();
            instance.removeAllCookie();
            CookieSyncManager.getInstance().sync();
            SharedPreferences.Editor edit = cookieStore.cookiePrefs.edit();
            edit.clear();
            edit.apply();
            cookieStore.cookies.clear();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cookieManager");
        throw null;
    }

    public final ENV getEnvironment() {
        return EnvInterceptor.INSTANCE.getCurrentEnv();
    }

    public final void init(Context context, AppInfo appInfo) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        } else if (appInfo != null) {
            YxNetworkManager.Companion.getInstance("fd").init(context, false);
            EnvInterceptor envInterceptor = EnvInterceptor.INSTANCE;
            // Restores the environment saved by setEnvironment. When no value has been saved, the
            // integer 0 is parsed instead.
            envInterceptor.setCurrentEnv(ENV.RELEASE.parseInt2ENV(((HxSpImpl) cacheStore).getYxSp().getInt("currentEnv", 0)));
            EnvInterceptor.useHttp = ((HxSpImpl) cacheStore).getYxSp().getBoolean("use_http", false);
            EnvHosts envHosts = new EnvHosts();
            // hostConfigs is static, so every init call appends another EnvHosts.
            EnvInterceptor.hostConfigs.add(envHosts);
            // A new jar replaces any earlier one, so a later clearCookies acts on this store.
            cookieManager = new AppCookieJar(new SharedPrefsCookieStore(context));
            NetworkConfig.Builder builder = new NetworkConfig.Builder(context, false);
            AppCookieJar cookieJar = cookieManager;
            if (cookieJar != null) {
                builder.cookieJar = cookieJar;
                EnvInterceptor envInterceptor2 = EnvInterceptor.INSTANCE;
                if (envInterceptor2 != null) {
                    builder.interceptors.add(envInterceptor2);
                    Kit instance = Kit.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull((Object) instance, "Kit.getInstance()");
                    StethoInterceptor stethoInterceptor = instance.getStethoInterceptor();
                    Intrinsics.checkExpressionValueIsNotNull((Object) stethoInterceptor, "Kit.getInstance().stethoInterceptor");
                    builder.addNetworkInterceptor(stethoInterceptor);
                    Interceptor chuckInterceptor = Kit.getInstance().getChuckInterceptor(context, appInfo.applicationId);
                    Intrinsics.checkExpressionValueIsNotNull((Object) chuckInterceptor, "Kit.getInstance().getChu\u2026t, appInfo.applicationId)");
                    builder.addNetworkInterceptor(chuckInterceptor);
                    builder.addNetworkInterceptor(new DoraemonInterceptor());
                    UserCacheConfig userCacheConfig = new UserCacheConfig(context);
                    new Cache(new File(userCacheConfig.context.getCacheDir(), "afd-http-cache"), 10485760L);
                    // The response cache is capped at 10485760 bytes, which is 10 MiB, in an
                    // afd-http-cache folder under the app cache directory.
                    builder.cache = new Cache(new File(userCacheConfig.context.getCacheDir(), "afd-http-cache"), 10485760L);
                    // Both cache interceptors share one UserCacheConfig built from the same
                    // context.
                    builder.interceptors.add(new CacheControlInterceptor(userCacheConfig));
                    builder.addNetworkInterceptor(new CacheMaxAgeInterceptor(userCacheConfig));
                    builder.initInterceptor = new AccessibleChecker();
                    builder.errorHandler = new NetworkErrorHandler();
                    // Uses the same manager name as the init call at the top, so the manager
                    // initialised there is the one that receives this configuration.
                    YxNetworkManager.Companion.getInstance("fd").configure(true, builder.build());
                    return;
                }
                Intrinsics.checkParameterIsNotNull(envInterceptor2, "interceptor");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("cookieManager");
            throw null;
        } else {
            Intrinsics.checkParameterIsNotNull(appInfo, "appInfo");
            throw null;
        }
    }

    public final boolean isUseHttp() {
        return EnvInterceptor.INSTANCE.isUseHttp();
    }

    /**
     * Switches the live environment first, then stores env.getValue() under currentEnv so the next
     * init restores it. A null env throws before anything changes.
     */
    public final void setEnvironment(ENV env) {
        if (env != null) {
            EnvInterceptor.INSTANCE.setCurrentEnv(env);
            HxCache cache = cacheStore;
            int value = env.getValue();
            ((HxSpImpl) cache).getYxSp().putInt("currentEnv", value);
            return;
        }
        Intrinsics.checkParameterIsNotNull(env, "release");
        throw null;
    }

    /**
     * Follows the same pattern for the HTTP flag, stored under use_http, which init reads back
     * with false as the default.
     */
    public final void setUseHttp(boolean useHttp) {
        EnvInterceptor.INSTANCE.setUseHttp(useHttp);
        HxCache cache = cacheStore;
        ((HxSpImpl) cache).getYxSp().putBoolean("use_http", useHttp);
    }
}
