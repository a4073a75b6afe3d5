package app.document.control;

/**
 * Declares no methods, so implementing it requires nothing.
 */
public interface ShapeListener {
}
