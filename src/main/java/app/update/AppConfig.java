/*
 * Holds two static, process-wide boolean flags, both false until set.
 */
package app.update;

public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    public static boolean pending;
    public static boolean enabled;

}
