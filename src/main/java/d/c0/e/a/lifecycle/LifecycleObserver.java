/*
 * Two-method contract for being told when the app moves to the foreground or the background.
 * ForegroundMonitor implements it and also takes instances of it as listeners.
 */
package d.c0.e.a.lifecycle;

public interface LifecycleObserver {
    void onForeground();

    void onBackground();
}
