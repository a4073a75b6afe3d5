package app.document.control;

/**
 * Declares no methods; it defines no sync callback of its own.
 */
public interface SyncListener {
}
