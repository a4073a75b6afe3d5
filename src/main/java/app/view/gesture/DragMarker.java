/*
 * Empty marker interface; it declares no methods for implementers.
 */
package app.view.gesture;

public interface DragMarker {
}
