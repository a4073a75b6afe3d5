/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package app.document.control;

public interface ClearListener {
}
