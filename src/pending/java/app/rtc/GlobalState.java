package app.rtc;

import cloud.garrobex.CloudRequestBuilder;

public final class GlobalState {

    public static CloudRequestBuilder rtcListener;
    /**
     * Mutable static shared by the whole process; starts as true.
     */
    public static boolean enabled = true;
    public static final GlobalState instance = new GlobalState();

}
