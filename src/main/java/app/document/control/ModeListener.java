package app.document.control;

/**
 * Declares no methods, so implementers take on no obligations from it.
 */
public interface ModeListener {
}
