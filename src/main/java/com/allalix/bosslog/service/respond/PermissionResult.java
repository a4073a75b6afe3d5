/*
 * Serializable holder for an int permission, a long degradation time and an upload key string,
 * exposed both as public fields and through getters and setters that store and return values
 * unchanged, with no validation.
 */
package com.allalix.bosslog.service.respond;

import java.io.Serializable;

public class PermissionResult implements Serializable {
    public int permission;
    public long degradationTime;
    public String uploadKey;

    public long getDegradationTime() {
        return degradationTime;
    }

    public int getPermission() {
        return permission;
    }

    public String getUploadKey() {
        return uploadKey;
    }

    public void setDegradationTime(long degradationTime) {
        this.degradationTime = degradationTime;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setUploadKey(String uploadKey) {
        this.uploadKey = uploadKey;
    }
}
