// Stand-in for Bugly's CrashReport (com.tencent.bugly:crashreport). The served 4.1.9.3 starts under
// Robolectric but builds uploads for its server, runs `logcat`, keeps its threads running and takes
// over the process's uncaught-exception handler. Plain: nothing is reported; caught exceptions the
// app posts are written to the log.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }

    public static void postCatchedException(Throwable error) {
        Log.w("CrashReport", "caught exception", error);
    }

    public static void setUserId(String userId) {
    }

    /** No user data is ever put here, so there is none to remove. */
    public static String removeUserData(Context context, String key) {
        return null;
    }

    public static class UserStrategy {
        private String appChannel;

        public UserStrategy(Context context) {
        }

        public String getAppChannel() {
            return appChannel;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }
    }
}
