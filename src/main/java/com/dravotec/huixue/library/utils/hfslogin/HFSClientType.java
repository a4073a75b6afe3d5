/*
 * Two client kinds, each described by an app package name, a minimum version number and an auth
 * action string.
 */
package com.dravotec.huixue.library.utils.hfslogin;

public enum HFSClientType {
    STUDENT("com.allalix.haofenshu", 1991680, "com.allalix.haofenshu.auth"),
    PARENT("com.allalix.hfs4p", 1336320, "com.allalix.hfs4p.auth");
    
    public final String authAction;
    public final int minVersion;
    public final String packageName;

    /**
     * Arguments run package, version, action, which is not the field declaration order, so enum
     * entries must follow this order.
     */
    private HFSClientType(String packageName, int minVersion, String authAction) {
        this.packageName = packageName;
        this.minVersion = minVersion;
        this.authAction = authAction;
    }

    public final String getAuthAction() {
        return this.authAction;
    }

    public final int getMinVersion() {
        return this.minVersion;
    }

    public final String getPackageName() {
        return this.packageName;
    }
}
