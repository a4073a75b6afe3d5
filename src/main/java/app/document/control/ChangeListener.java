package app.document.control;

/**
 * This interface declares no methods, so it adds no callback contract.
 */
public interface ChangeListener {
}
