/*
 * Holds an int abroad, which reads 0 until set, plus domain and area code strings, each with a
 * plain getter and setter.
 */
package com.bokecc.sskt.base.bean;

public class CCDispatchBean {
    public int abroad;
    public String domain;
    public String areaCode;

    public int getAbroad() {
        return abroad;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getDomain() {
        return domain;
    }

    public void setAbroad(int abroad) {
        this.abroad = abroad;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
