package app.document.control;

/**
 * This interface declares no methods and defines no error callback itself.
 */
public interface ErrorCallback {
}
