/*
 * Holds two strings, desc and name, with plain getters and setters.
 */
package com.bokecc.sskt.base.bean;

public class CCCallBackLogin {

    public String desc;
    public String name;

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setName(String name) {
        this.name = name;
    }
}
