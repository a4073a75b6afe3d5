// Stands in for a part of the CC live/replay SDK (com.bokecc), which can't be had.
package com.bokecc.sdk.mobile.live;

import android.app.Application;

/**
 * Process-wide engine of the live SDK; null until init.
 */
public class DWLiveEngine {

    private static DWLiveEngine instance;
    private static boolean databaseEnabled = true;

    private final Application application;
    private final boolean testEnv;

    private DWLiveEngine(Application application, boolean testEnv) {
        this.application = application;
        this.testEnv = testEnv;
    }

    public static DWLiveEngine getInstance() {
        return instance;
    }

    public static void disableDatabase() {
        databaseEnabled = false;
    }

    public static synchronized void init(Application application, boolean testEnv) {
        if (instance == null) {
            instance = new DWLiveEngine(application, testEnv);
        }
    }
}
