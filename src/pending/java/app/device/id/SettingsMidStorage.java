/*
 * Stores the encoded identifier record as a string in Settings.System, and is usable only when the
 * app holds the WRITE_SETTINGS permission. Reads and writes both go through SettingsHelper, and
 * both lock on this storage object.
 */
package app.device.id;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import app.common.util.MidUtil;
import app.device.settings.SettingsHelper;

/**
 * 用Settings.System存MID
 *
 */
public final class SettingsMidStorage extends MidStorage {

    /**
     * 构造方法
     *
     * @param context Context
     */
    public SettingsMidStorage(Context context) {
        super(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean isSupported() {
        return MidUtil.checkPermission(this.context, "android.permission.WRITE_SETTINGS");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void write(String content) {
        synchronized (this) {
            Log.i("MID", "write mid to Settings.System");
            SettingsHelper settings = SettingsHelper.getInstance(this.context);
            // The key comes from MidUtil.decode exactly as in read, so write and read name the
            // same entry.
            String key = MidUtil.decode("");
            // When SettingsHelper reports that it cannot write, the call does nothing.
            if (settings.canWrite) {
                try {
                    Settings.System.putString(settings.context.getContentResolver(), key, content);
                } catch (Throwable throwable) {
                    // 只打印有限次数的异常
                    if (settings.errorCount++ < settings.maxErrorLogs) {
                        throwable.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String read() {
        synchronized (this) {
            Log.i("MID", "read mid from Settings.System");
            // Returns whatever SettingsHelper yields for the key; loadRecord skips the storage if
            // that decodes to null.
            String content = SettingsHelper.getInstance(this.context).getString(MidUtil.decode(""));
            return content;
        }
    }
}
