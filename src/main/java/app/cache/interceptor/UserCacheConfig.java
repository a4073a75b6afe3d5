/*
 * Cache configuration that holds an Android Context and reports the logged-in account.
 */
package app.cache.interceptor;

import android.content.Context;

import app.kodein.config.KodeinHolder;
import com.dravotec.huixue.library.data.channel.cache.impl.UserSpImpl;
import com.github.salomonbrys.kodein.conf.ConfigurableKodein;

import kotlin.jvm.internal.Intrinsics;

public final class UserCacheConfig implements CacheConfig {
    public final Context context;

    /**
     * Looks up the UserCacheSource binding on every call and casts it to UserSpImpl, so the answer
     * follows the current login state and fails if another implementation is bound.
     */
    public String getUserId() {
        ConfigurableKodein kodein = KodeinHolder.kodein;
        kodein.getKodein();
        return ((UserSpImpl) kodein.Instance(new UserSpTypeRef(), null)).getLoginAccount();
    }

    public UserCacheConfig(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }
}
