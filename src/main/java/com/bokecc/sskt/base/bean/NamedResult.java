/*
 * Roll-call result made of an allow flag and a list of ID strings. The constructor and the setter
 * store the list reference directly, so later changes to that list show through.
 */
package com.bokecc.sskt.base.bean;

import java.util.ArrayList;

/**
 * 点名结果
 */
public class NamedResult {

    public boolean allow;
    public ArrayList<String> namedids;

    /**
     * Leaves allow false and namedids null.
     */
    public NamedResult() {

    }

    public NamedResult(boolean allow, ArrayList<String> namedids) {
        this.allow = allow;
        this.namedids = namedids;
    }

    public ArrayList<String> getNamedids() {
        return namedids;
    }

    public boolean isAllow() {
        return allow;
    }

    public void setAllow(boolean allow) {
        this.allow = allow;
    }

    public void setNamedids(ArrayList<String> namedids) {
        this.namedids = namedids;
    }
}
