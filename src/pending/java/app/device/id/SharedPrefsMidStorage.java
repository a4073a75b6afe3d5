/*
 * Keeps the encoded identifier record in the app's default shared preferences. This storage always
 * reports support, so it can always be written and is the last one MidManager.loadRecord tries.
 */
package app.device.id;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import app.common.util.MidUtil;

/**
 * 用SharedPrefs存MID
 *
 */
public final class SharedPrefsMidStorage extends MidStorage {

    /**
     * 构造方法
     *
     * @param context Context
     */
    public SharedPrefsMidStorage(Context context) {
        super(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isSupported() {
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void write(String content) {
        synchronized (this) {
            Log.i("MID", "write mid to sharedPreferences");
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(MidUtil.decode(""), content);
            // commit writes synchronously before returning, so a read right after sees the new
            // value; its boolean result is ignored.
            editor.commit();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String read() {
        synchronized (this) {
            Log.i("MID", "read mid from sharedPreferences");
            // A missing key yields null, which loadRecord treats as nothing stored.
            String content = PreferenceManager.getDefaultSharedPreferences(this.context).getString(
                    MidUtil.decode(""), null);
            return content;
        }
    }
}
