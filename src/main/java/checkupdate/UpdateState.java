/*
 * Process-wide static record of the package name, version code and label captured during an update
 * check. versionCode stays -1 until setUpdateInfo first runs, and each call overwrites all three
 * fields.
 */
package checkupdate;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 用于记录检查更新的时候的状态
 */
public class UpdateState {

    public static String packageName;
    public static int versionCode = -1;
    public static String label;

    public static void setUpdateInfo(@NonNull String packageName, int versionCode, @Nullable String label) {
        UpdateState.packageName = packageName;
        UpdateState.label = label;
        UpdateState.versionCode = versionCode;
    }
}
