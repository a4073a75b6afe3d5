// Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:analytics; the served jar fails bytecode
// verification on this JVM). Plain: page statistics are neither kept nor sent.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
