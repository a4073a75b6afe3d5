/*
 * Wraps one JSON string, baseJson, with a getter and setter.
 */
package com.bokecc.sskt.base.bean;

public class CCCityBean {
    public  String baseJson;

    public String getBaseJson() {
        return baseJson;
    }

    public void setBaseJson(String baseJson) {
        this.baseJson = baseJson;
    }
}
