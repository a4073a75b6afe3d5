package app.eyes.protect;

/**
 * Told by EyesProtectManager when the app goes to the foreground or the background.
 */
public interface ProtectObserver {
    void notifyForeground();

    void notifyBackground();
}
