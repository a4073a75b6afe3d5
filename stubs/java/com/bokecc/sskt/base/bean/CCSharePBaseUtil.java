// Stands in for a part of the CC classroom SDK (com.bokecc), which can't be had.
package com.bokecc.sskt.base.bean;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's string store in the "cc_video_client" preferences; set up with a context before use.
 */
public class CCSharePBaseUtil {
    private static final CCSharePBaseUtil INSTANCE = new CCSharePBaseUtil();
    private SharedPreferences preferences;

    public static CCSharePBaseUtil getInstance() {
        return INSTANCE;
    }

    public void setCCSharePBaseUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("cc_video_client", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences == null ? null : preferences.getString(key, null);
    }

    public void put(String key, String value) {
        if (preferences != null) preferences.edit().putString(key, value).apply();
    }
}
