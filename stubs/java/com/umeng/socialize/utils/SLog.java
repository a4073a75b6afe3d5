// Stand-in for Umeng share's SLog (share SDK, not served): its error log.
package com.umeng.socialize.utils;

import android.util.Log;

public final class SLog {
    private SLog() {
    }

    public static void error(Throwable error) {
        Log.e("umengsocial", "", error);
    }
}
