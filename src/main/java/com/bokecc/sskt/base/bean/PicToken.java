/*
 * Image upload token holding eight string fields, among them host, dir, policy, signature,
 * callback and expire. The class only stores these values and does no parsing, signing or expiry
 * check of its own.
 */
package com.bokecc.sskt.base.bean;

/**
 * 图片token
 */
public class PicToken {
    public String accessid;
    public String callback;
    public String dir;
    /**
     * Kept as a String, so any comparison with a clock value must first convert it.
     */
    public String expire;
    public String host;
    public String policy;
    public String signature;
    public String nMediaCDNUrl;

    public String getAccessid() {
        return accessid;
    }

    public String getCallback() {
        return callback;
    }

    public String getDir() {
        return dir;
    }

    public String getExpire() {
        return expire;
    }

    public String getHost() {
        return host;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * The accessor names keep the lowercase n right after get and set, following the field name
     * nMediaCDNUrl exactly.
     */
    public String getnMediaCDNUrl() {
        return nMediaCDNUrl;
    }

    public void setAccessid(String accessid) {
        this.accessid = accessid;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setnMediaCDNUrl(String nMediaCDNUrl) {
        this.nMediaCDNUrl = nMediaCDNUrl;
    }

}
