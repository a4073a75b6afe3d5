/*
 * Groups a list of CCCityInteractBean entries with a raw JSON string, a location, an area code and
 * a result string. It is Serializable, and so is its element type, so a filled set can be
 * serialized whole. Lowercase accessors such as getareacode, setloc and getresult read and write
 * the camelCase fields.
 */
package com.bokecc.sskt.base.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CCCityListSet implements Serializable {
    public  String baseJson;
    /**
     * Stored and returned as the same ArrayList reference, so edits through the getter change this
     * set.
     */
    public ArrayList<CCCityInteractBean> liveListSet;
    public String loc;
    public String areaCode;
    public String result;

    public String getBaseJson() {
        return baseJson;
    }
    public ArrayList<CCCityInteractBean> getLiveListSet() {
        return liveListSet;
    }
    public String getareacode() {
        return areaCode;
    }
    public String getloc() {
        return loc;
    }
    public String getresult() {
        return result;
    }

    public void setBaseJson(String baseJson) {
        this.baseJson = baseJson;
    }
    public void setLiveListSet(ArrayList<CCCityInteractBean> liveListSet) {
        this.liveListSet = liveListSet;
    }
    public void setareacode(String areaCode) {
        this.areaCode = areaCode;
    }
    public void setloc(String loc) {
        this.loc = loc;
    }
    public void setresult(String result) {
        this.result = result;
    }
}
