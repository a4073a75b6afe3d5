// Stand-in for the vendor update checker (com.iyunxiao.checkupdate), which no registry serves: the latest
// version as the version source describes it ({version, copy, url, forceUpgrade, md5}), compared with the
// running one (checkupdate.UpdateState.versionCode).
package com.iyunxiao.checkupdate.appvm;

import org.json.JSONObject;

import checkupdate.UpdateState;

public class AppVersionInfo {
    private final String version, copy, url, md5;
    private final boolean forceUpgrade;

    /** data may be null: no version known, no update. */
    public AppVersionInfo(JSONObject data) {
        JSONObject info = data == null ? new JSONObject() : data;
        version = info.optString("version", "");
        copy = info.optString("copy", "");
        url = info.optString("url", "");
        md5 = info.optString("md5", "");
        forceUpgrade = info.optBoolean("forceUpgrade", false);
    }

    /** True when the version code offered is higher than the running one. */
    public boolean isNeedUpdate() {
        try {
            return Integer.parseInt(version) > UpdateState.versionCode;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public String getVersion() {
        return version;
    }

    /** The text that tells what the update brings. */
    public String getCopy() {
        return copy;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    public String getMd5() {
        return md5;
    }
}
