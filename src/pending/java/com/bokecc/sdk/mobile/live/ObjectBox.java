/*
 * Holds one process-wide ObjectBox store in static fields. init wipes the app's files directory,
 * builds the store there and sets dbAvailable from whether a store exists afterwards. get and
 * isDbAvailable only read those fields, so get returns null until an init succeeds.
 */
package com.bokecc.sdk.mobile.live;

import android.content.Context;

import com.bokecc.sdk.mobile.live.logging.ELog;
import com.bokecc.sdk.mobile.live.replay.pojo.MyObjectBox;

import io.objectbox.BoxStore;

import java.io.File;

public class ObjectBox {

    public static boolean dbAvailable;

    public static BoxStore boxStore;

    public static BoxStore get() {
        return boxStore;
    }

    public static void init(Context context) {
        File dir = new File(context.getFilesDir().getPath()+"");
        // Everything under the directory is removed first, so stored data does not survive a call
        // to init.
        deleteRecursive(dir);
        try {
            boxStore = MyObjectBox.builder().androidContext(context.getApplicationContext()).baseDirectory(dir).name("").build();
        } catch (Exception e) {
            dbAvailable = false;
            ELog.e("ObjectBox", e.getMessage());
        }
        if (null == boxStore) {
            dbAvailable = false;
            ELog.e("ObjectBox", "BoxStore init failed");
        } else {
            dbAvailable = true;
            ELog.e("ObjectBox", "BoxStore init success");
        }
    }

    public static boolean isDbAvailable() {
        return dbAvailable;
    }

    /**
     * Deletes children before their directory, because File.delete does not remove a non-empty
     * directory. The result comes only from deleting the top entry, and a null or missing path
     * gives false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        boolean result = false;
        if (fileOrDirectory != null && fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()) {
                for (File child : fileOrDirectory.listFiles()) {
                    deleteRecursive(child);
                }
            }
            result = fileOrDirectory.delete();
        }
        return result;
    }
}
