package app.document.control;

/**
 * Declares no methods; ManagerCallbackTask casts it to DocumentImpl$PageIndexListener to call it.
 */
public interface PageCallback {
}
