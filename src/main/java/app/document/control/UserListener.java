package app.document.control;

/**
 * This type has no methods, so it carries no contract of its own.
 */
public interface UserListener {
}
