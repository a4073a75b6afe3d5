package app.document.control;

/**
 * Declares no methods; ManagerCallbackTask casts it to DocumentImpl$DocumentListener to call it.
 */
public interface DetailCallback {
}
