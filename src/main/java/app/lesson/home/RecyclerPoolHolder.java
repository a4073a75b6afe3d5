/*
 * Process-wide holder for one shared RecyclerView.RecycledViewPool and an int sessionId. The pool
 * is created lazily and dropped by clearPool. sessionId starts as the grade read from the user
 * cache when the class is first loaded, and the setter can overwrite it.
 */
package app.lesson.home;

import android.support.v7.widget.RecyclerView;

import com.dravotec.huixue.library.data.channel.cache.impl.UserSpImpl;
import com.github.salomonbrys.kodein.conf.ConfigurableKodein;

import com.github.salomonbrys.kodein.TypeReference;

import app.cache.api.UserCacheSource;
import app.kodein.config.KodeinHolder;

public final class RecyclerPoolHolder {

    public static final RecyclerPoolHolder instance = new RecyclerPoolHolder();

    /**
     * Static, so every caller shares the same pool regardless of instance.
     */
    public static RecyclerView.RecycledViewPool pool;

    public static int sessionId;

    static {
        ConfigurableKodein kodein = KodeinHolder.kodein;
        kodein.getKodein();
        // Runs once at class load. The cast requires the UserCacheSource binding to be a
        // UserSpImpl, and any failure here fails class initialization.
        sessionId = ((UserSpImpl) kodein.Instance(new TypeReference<UserCacheSource>() {}, null)).getGrade();
    }

    /**
     * Returns the shared pool, creating it on first use.
     */
    public final RecyclerView.RecycledViewPool getPool() {
        RecyclerView.RecycledViewPool result = pool;
        // After clearPool, the next call builds a fresh pool instead of returning the old one.
        if (result == null) {
            result = new RecyclerView.RecycledViewPool();
            pool = result;
        }
        return result;
    }

    public final void clearPool() {
        pool = null;
    }

    public final int getSessionId() {
        return sessionId;
    }

    public final void setSessionId(int id) {
        sessionId = id;
    }
}
