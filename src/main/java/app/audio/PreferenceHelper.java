/*
 * Reads and writes typed values in the "com_bokecc_sskt_sp" preferences file. The constructor
 * obtains a Context from the Kodein container, so KodeinHolder must be configured before the first
 * getInstance call. Getters reject a null or empty key by throwing NullPointerException, while
 * setters quietly skip such a key. Writes use apply, so each value is visible in memory at once
 * and reaches disk in the background.
 */
package app.audio;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.github.salomonbrys.kodein.conf.ConfigurableKodein;

import app.kodein.config.KodeinHolder;

/**
 * Process-wide wrapper over one SharedPreferences file, reached through Companion.getInstance().
 */
public final class PreferenceHelper {
    public static final PreferenceHelper.Companion Companion = new PreferenceHelper.Companion();
    public final SharedPreferences preferences;

    private PreferenceHelper() {
        ConfigurableKodein kodein = KodeinHolder.kodein;
        kodein.getKodein();
        SharedPreferences sharedPreferences =
                kodein.Instance(new ContextSingleton(), (Object) null).getSharedPreferences("com_bokecc_sskt_sp", 0);
        preferences = sharedPreferences;
    }

    public final int getInt(String key, int delValue) {
        if (TextUtils.isEmpty(key)) {
            // Null and empty keys both end here, because TextUtils.isEmpty is true for either.
            throw new NullPointerException();
        } else {
            return preferences.getInt(key, delValue);
        }
    }

    public final String getString(String key, String delValue) {
        if (TextUtils.isEmpty(key)) {
            throw new NullPointerException();
        } else {
            String value = preferences.getString(key, delValue);
            return value;
        }
    }

    public final boolean getBoolean(String key, boolean delValue) {
        if (TextUtils.isEmpty(key)) {
            throw new NullPointerException();
        } else {
            return preferences.getBoolean(key, delValue);
        }
    }

    public final void putInt(String key, int value) {
        // An empty or null key is ignored rather than thrown, unlike the getters.
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, value);
            // apply updates the in-memory map immediately and writes to disk asynchronously,
            // without reporting failures.
            editor.apply();
        }

    }

    public final void putString(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            editor.apply();
        }

    }

    public final void putBoolean(String key, boolean value) {
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }

    }

    public static final class Companion {
        /**
         * Touching InstanceHolder here runs its static initialiser, so the helper is built lazily
         * on the first call.
         */
        public final PreferenceHelper getInstance() {
            return PreferenceHelper.InstanceHolder.INSTANCE$.getINSTANCE();
        }

        private Companion() {
        }
    }

    public static final class InstanceHolder {
        public static final PreferenceHelper.InstanceHolder INSTANCE$ = new PreferenceHelper.InstanceHolder();
        /**
         * Created during class initialisation of InstanceHolder, which the JVM runs once under a
         * lock, so concurrent first calls still share one instance.
         */
        public static final PreferenceHelper INSTANCE = new PreferenceHelper();

        public final PreferenceHelper getINSTANCE() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
