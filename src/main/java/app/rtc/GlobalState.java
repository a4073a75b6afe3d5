package app.rtc;

import cloud.garrobex.CloudRequestBuilder;

public final class GlobalState {

    /**
     * The SDK set-up of this process (context, app key, session token), set once at start.
     */
    public static CloudRequestBuilder config;
    /**
     * Mutable static shared by the whole process; starts as true.
     */
    public static boolean enabled = true;
    public static boolean isTestNetEnv;
    public static final GlobalState instance = new GlobalState();

}
