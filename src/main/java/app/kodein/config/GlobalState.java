/*
 * Holds a process-wide volatile flag that starts as true, plus one shared instance.
 */
package app.kodein.config;

public final class GlobalState {
    public static volatile boolean enabled = true;
    public static final GlobalState shared = new GlobalState();
}
