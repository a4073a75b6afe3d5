/*
 * Holds three strings, a ping time, an area code and a location, and is Serializable so it can
 * travel inside CCCityListSet. The accessors for dataAreaCode and dataLoc use all-lowercase names.
 */
package com.bokecc.sskt.base.bean;

import java.io.Serializable;

public class CCCityInteractBean implements Serializable{
    /**
     * pingTime is kept as a String, not as a number.
     */
    public String pingTime;
    public String dataAreaCode;
    public String dataLoc;


    public String getPingTime() {
        return pingTime;
    }
    public String getdataareacode() {
        return dataAreaCode;
    }
    public String getdataloc() {
        return dataLoc;
    }

    public void setPingTime(String  pingTime) {
        this.pingTime = pingTime;
    }
    public void setdataareacode(String area_code) {
        this.dataAreaCode = area_code;
    }
    public void setdataloc(String loc) {
        this.dataLoc = loc;
    }
}
