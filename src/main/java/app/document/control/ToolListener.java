package app.document.control;

/**
 * This type declares no methods and carries no callback signature.
 */
public interface ToolListener {
}
