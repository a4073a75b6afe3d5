package app.eyes.protect;

/**
 * Declares no methods; EyesProtectManager casts each registered observer to EyesProtectManager
 * before notifying it.
 */
public interface ProtectObserver {
}
