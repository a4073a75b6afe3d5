/*
 * Empty marker interface carrying no methods for its implementers.
 */
package app.view.gesture;

public interface ZoomMarker {
}
